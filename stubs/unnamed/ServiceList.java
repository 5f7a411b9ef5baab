// Stand-in for a Play services (Places) parcelable read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A list of service infos. */
public class ServiceList implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2(7);

    public final ArrayList services;

    public ServiceList(ArrayList services) {
        this.services = services;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes in the order ParcelCreator2 reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(services);
    }
}
