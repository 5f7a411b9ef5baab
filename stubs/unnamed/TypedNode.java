// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A typed node; it reads its own fields (it has none the app uses). */
public class TypedNode extends BaseNode {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(18);

    public TypedNode() {}

    public static TypedNode fromParcel(Parcel parcel) {
        return new TypedNode();
    }
}
