/*
 * Concrete AccessibilitySettings that fromJson returns and that can be sent through an Android
 * Parcel. The constructor forwards all nineteen Optionals to the base class. writeToParcel hands
 * each field to NightModeSettings.writeOptional in declaration order. CREATOR, set once when the
 * class loads, is the Parcelable entry point for rebuilding an instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Optional;

public final class AccessibilitySettingsParcel extends AccessibilitySettings {
    public AccessibilitySettingsParcel(Optional<Boolean> audioDescriptionEnabled, Optional<Boolean> colorInversionEnabled, Optional<Boolean> endpointEnabled, Optional<Boolean> highContrastTextEnabled, Optional<Boolean> hotwordEnabled, Optional<Boolean> magnificationTripleTapEnabled, Optional<Boolean> talkbackEnabled, Optional<ColorCorrectionMode> colorCorrection, Optional<Boolean> ccForMediaEnabled, Optional<Boolean> ccForTtsEnabled, Optional<Integer> closedCaptionBackgroundOpacity, Optional<Integer> closedCaptionFontOpacity, Optional<Integer> closedCaptionFontSize, Optional<CaptionColor> closedCaptionWindowColor, Optional<Integer> closedCaptionWindowOpacity, Optional<CaptionColor> closedCaptionBackgroundColor, Optional<CaptionEdgeStyle> closedCaptionCharEdgeStyle, Optional<CaptionFontFamily> closedCaptionFontFamily, Optional<CaptionColor> closedCaptionFontColor) {
        super(audioDescriptionEnabled, colorInversionEnabled, endpointEnabled, highContrastTextEnabled, hotwordEnabled, magnificationTripleTapEnabled, talkbackEnabled, colorCorrection, ccForMediaEnabled, ccForTtsEnabled, closedCaptionBackgroundOpacity, closedCaptionFontOpacity, closedCaptionFontSize, closedCaptionWindowColor, closedCaptionWindowOpacity, closedCaptionBackgroundColor, closedCaptionCharEdgeStyle, closedCaptionFontFamily, closedCaptionFontColor);
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no special objects such as file
     * descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order is the layout of the parcel, so whatever reads it back has to read the
     * nineteen fields in exactly this order; the flags argument n is ignored. Reordering or adding
     * a field here means changing the reading side to match.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        NightModeSettings.writeOptional(this.audioDescriptionEnabled, parcel);
        NightModeSettings.writeOptional(this.colorInversionEnabled, parcel);
        NightModeSettings.writeOptional(this.endpointEnabled, parcel);
        NightModeSettings.writeOptional(this.highContrastTextEnabled, parcel);
        NightModeSettings.writeOptional(this.hotwordEnabled, parcel);
        NightModeSettings.writeOptional(this.magnificationTripleTapEnabled, parcel);
        NightModeSettings.writeOptional(this.talkbackEnabled, parcel);
        NightModeSettings.writeOptional(this.colorCorrection, parcel);
        NightModeSettings.writeOptional(this.ccForMediaEnabled, parcel);
        NightModeSettings.writeOptional(this.ccForTtsEnabled, parcel);
        NightModeSettings.writeOptional(this.closedCaptionBackgroundOpacity, parcel);
        NightModeSettings.writeOptional(this.closedCaptionFontOpacity, parcel);
        NightModeSettings.writeOptional(this.closedCaptionFontSize, parcel);
        NightModeSettings.writeOptional(this.closedCaptionWindowColor, parcel);
        NightModeSettings.writeOptional(this.closedCaptionWindowOpacity, parcel);
        NightModeSettings.writeOptional(this.closedCaptionBackgroundColor, parcel);
        NightModeSettings.writeOptional(this.closedCaptionCharEdgeStyle, parcel);
        NightModeSettings.writeOptional(this.closedCaptionFontFamily, parcel);
        NightModeSettings.writeOptional(this.closedCaptionFontColor, parcel);
    }

    /**
     * Parcelable requires a public static field named CREATOR; the static block below assigns it
     * once.
     */
    public static final Parcelable.Creator CREATOR;

    static {
        CREATOR = new ParcelCreator3(9);
    }
}
