/*
 * Lists the setup wizard's steps. Each step's index equals its declaration position, from 0 to 13,
 * and the steps are made Parcelable by name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public enum WizardStep implements WizardValue {
    WELCOME(0),
    LOCATION_PERMISSION(1),
    LOCATION_SERVICES(2),
    LOCATION_SERVICES_ENABLED(3),
    WIFI(4),
    BLUETOOTH(5),
    SCAN_DEVICES(6),
    NO_DEVICES(7),
    SELECT_DEVICE(8),
    TROUBLESHOOT(9),
    CONNECTION_STEP(10),
    PLUG_IN_YOUR_DEVICE(11),
    BLUETOOTH_PERMISSION(12),
    TURN_ON_WIFI(13);

    private final int stepIndex;
    public static final Parcelable.Creator CREATOR = new ParcelCreators(8);

    WizardStep(int i) {
        this.stepIndex = i;
    }

    /**
     * Throws IllegalArgumentException for an unknown name and NullPointerException for null.
     */
    public static WizardStep fromName(String str) {
        return (WizardStep) Enum.valueOf(WizardStep.class, str);
    }

    @Override
    public final int getStepIndex() {
        return this.stepIndex;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Only the name is written, so the name, not the stepIndex, identifies the step in a
        // parcel.
        parcel.writeString(name());
    }
}
