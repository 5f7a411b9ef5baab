// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Two nodes. */
public class NodePair implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(13);

    public final BaseNode first;
    public final BaseNode second;

    public NodePair(BaseNode first, BaseNode second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable((Parcelable) first, flags);
        dest.writeParcelable((Parcelable) second, flags);
    }
}
