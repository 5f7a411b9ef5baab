package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable that ParcelCreators restores as kind 17. Nothing in the app writes fields into it,
 * so it round-trips as an empty parcel.
 */
public final class ParcelledSelection implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(17);

    public ParcelledSelection() {
    }

    public ParcelledSelection(Parcel parcel) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
