// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

/** A service UUID. */
public class ServiceUuid implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(10);

    public final ParcelUuid uuid;

    public ServiceUuid(ParcelUuid uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable((Parcelable) uuid, flags);
    }
}
