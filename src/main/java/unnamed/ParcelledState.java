package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable that ParcelCreators restores as kind 1. Nothing in the app writes fields into it,
 * so it round-trips as an empty parcel.
 */
public final class ParcelledState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(1);

    public ParcelledState() {
    }

    public ParcelledState(Parcel parcel) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
