/*
 * Each mode carries a text value. fromValue maps text to a mode, and readColorCorrection reads the
 * color_correction key into an Optional.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Color correction modes.
 */
public enum ColorCorrectionMode {
    UNKNOWN(""),
    DISABLED("DISABLED"),
    CORRECT_PROTANOMALY("CORRECT_PROTANOMALY"),
    CORRECT_DEUTERANOMALY("CORRECT_DEUTERANOMALY"),
    CORRECT_TRITANOMALY("CORRECT_TRITANOMALY");

    public final String value;

    ColorCorrectionMode(String value) {
        this.value = value;
    }

    /**
     * "CORRECT_TRITANOMALY" gives CORRECT_TRITANOMALY, "SEPIA" gives UNKNOWN, and null also gives
     * UNKNOWN because no value equals null. The empty-string check runs first, so "" gives
     * DISABLED even though UNKNOWN's value is also "".
     */
    public static ColorCorrectionMode fromValue(String rawValue) {
        // An empty value means correction is turned off.
        if ("".equals(rawValue)) {
            return DISABLED;
        }
        for (ColorCorrectionMode mode : ColorCorrectionMode.values()) {
            if (mode.value.equals(rawValue)) {
                return mode;
            }
        }
        return UNKNOWN;
    }

    static Optional<ColorCorrectionMode> readColorCorrection(JSONObject settingsJson) throws JSONException {
        return AccessibilitySettings.getOptionalString(settingsJson, "color_correction")
                .map(ParseFunctions.COLOR_CORRECTION);
    }
}
