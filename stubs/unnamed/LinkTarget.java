// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;

/** The target of a LinkPair. */
public class LinkTarget extends BaseNode {

    public LinkTarget() {}

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
