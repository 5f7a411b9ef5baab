/*
 * Parcelable DisplaySettings holding seven Optional display settings. The constructor forwards
 * them to DisplaySettings, and writeToParcel writes them through NightModeSettings.writeOptional.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Optional;

public final class SmallAccessibilitySettings extends DisplaySettings {
    public SmallAccessibilitySettings(Optional brightnessOffset, Optional screenOffOnInactivity, Optional lowLightDisplayMode, Optional lowLightThresholdMode, Optional autoColorTemperatureMode, Optional minBrightnessMode, Optional reactiveUiMode) {
        super(brightnessOffset, screenOffOnInactivity, lowLightDisplayMode, lowLightThresholdMode, autoColorTemperatureMode, minBrightnessMode, reactiveUiMode);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout, so the reading side must read the seven fields in
     * the same order; the flags argument n is ignored.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        NightModeSettings.writeOptional(this.brightnessOffset, parcel);
        NightModeSettings.writeOptional(this.screenOffOnInactivity, parcel);
        NightModeSettings.writeOptional(this.lowLightDisplayMode, parcel);
        NightModeSettings.writeOptional(this.lowLightThresholdMode, parcel);
        NightModeSettings.writeOptional(this.autoColorTemperatureMode, parcel);
        NightModeSettings.writeOptional(this.minBrightnessMode, parcel);
        NightModeSettings.writeOptional(this.reactiveUiMode, parcel);
    }

    public static final Parcelable.Creator CREATOR;

    static {
        CREATOR = new ParcelCreator3(10);
    }
}
