package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable that ParcelCreators restores as kind 16. Nothing in the app writes fields into it,
 * so it round-trips as an empty parcel.
 */
public final class ParcelledSnapshot implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(16);

    public ParcelledSnapshot() {
    }

    public ParcelledSnapshot(Parcel parcel) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
