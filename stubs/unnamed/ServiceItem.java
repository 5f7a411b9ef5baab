// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Element of a NamedGroup. */
public class ServiceItem implements Parcelable {

    public ServiceItem() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
