/*
 * Holds the optional settings for a night-mode update, each an Optional so an absent value can be
 * told apart from a set one; SetNightModeRequest turns the present ones into JSON. Equality and
 * hashing cover all five fields.
 */
package unnamed;

import java.util.Optional;

public final class NightModeParams {
    public Optional volume;
    public Optional brightness;
    public Optional nightModeEnabled;
    public Optional doNotDisturb;
    public Optional windows;

    /**
     * Leaves every field null, so equals and hashCode throw NullPointerException until the fields
     * are set. toString still works because it uses String.valueOf.
     */
    public NightModeParams() {
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NightModeParams)) {
            return false;
        }
        NightModeParams nightModeParams = (NightModeParams) object;
        return this.volume.equals(nightModeParams.volume) && this.brightness.equals(nightModeParams.brightness) && this.nightModeEnabled.equals(nightModeParams.nightModeEnabled) && this.doNotDisturb.equals(nightModeParams.doNotDisturb) && this.windows.equals(nightModeParams.windows);
    }

    public final int hashCode() {
        // Mixes the five field hashes in order with the multiplier 1000003, so objects equal under
        // equals hash alike.
        return ((((((((this.volume.hashCode() ^ 1000003) * 1000003) ^ this.brightness.hashCode()) * 1000003) ^ this.nightModeEnabled.hashCode()) * 1000003) ^ this.doNotDisturb.hashCode()) * 1000003) ^ this.windows.hashCode();
    }

    public final String toString() {
        String volumeText = String.valueOf(this.volume);
        String brightnessText = String.valueOf(this.brightness);
        String nightModeEnabledText = String.valueOf(this.nightModeEnabled);
        String doNotDisturbText = String.valueOf(this.doNotDisturb);
        String windowsText = String.valueOf(this.windows);
        // 88 is the length of the fixed text, so the builder never grows; the label reads
        // NightModeRequestParams.
        return new StringBuilder((((((volumeText.length() + 88) + brightnessText.length()) + nightModeEnabledText.length()) + doNotDisturbText.length()) + windowsText.length())).append("NightModeRequestParams{volume=").append(volumeText).append(", brightness=").append(brightnessText).append(", nightModeEnabled=").append(nightModeEnabledText).append(", doNotDisturb=").append(doNotDisturbText).append(", windows=").append(windowsText).append("}").toString();
    }

    public NightModeParams(Optional volume, Optional brightness, Optional nightModeEnabled, Optional doNotDisturb, Optional windows) {
        this.volume = volume;
        this.brightness = brightness;
        this.nightModeEnabled = nightModeEnabled;
        this.doNotDisturb = doNotDisturb;
        this.windows = windows;
    }
}
