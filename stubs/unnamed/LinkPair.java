// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A node and the target it links to. */
public class LinkPair implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(17);

    public final TypedNode node;
    public final LinkTarget target;

    public LinkPair(TypedNode node, LinkTarget target) {
        this.node = node;
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable((Parcelable) node, flags);
        dest.writeParcelable((Parcelable) target, flags);
    }
}
