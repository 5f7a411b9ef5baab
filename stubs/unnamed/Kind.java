// Stand-in for a Play services (Places) parcelable enum read by ParcelCreator2 (closed host code): only the members the app calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelled by constant name (ParcelCreator2 reads it with valueOf); the app names no constant. */
public enum Kind implements Parcelable {
    ;

    public static final Parcelable.Creator CREATOR = new ParcelCreator2(20);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
