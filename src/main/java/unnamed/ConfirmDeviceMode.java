/*
 * Two navigation destinations, CONFIRM_DEVICE with id 0 and ROOMS with id 1, and both report
 * isAddToBackStack as true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public enum ConfirmDeviceMode implements NavDestination2 {
    CONFIRM_DEVICE(0),
    ROOMS(1);
    
    public static final Parcelable.Creator CREATOR;
    private final int value;

    static {
        CREATOR = new ParcelCreators(9);
    }

    private ConfirmDeviceMode(int i) {
        this.value = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getId() {
        return this.value;
    }

    @Override
    public final boolean isAddToBackStack() {
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcels the constant as a Serializable; Java enums serialize by name, so reading it back
        // yields the same constant instance.
        parcel.writeSerializable(this);
    }
}
