/*
 * Low-light threshold setting read from JSON.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public enum LowLightThresholdMode {
    UNKNOWN(""),
    DIM("dim"),
    DARK("dark"),
    ;

    public final String value;

    LowLightThresholdMode(String value) {
        this.value = value;
    }

    /**
     * Reads low_light_threshold_mode; a missing key gives empty, and any present string maps to
     * its constant or to UNKNOWN.
     */
    static Optional fromJson(JSONObject jsonObject) throws JSONException {
        final String name = "low_light_threshold_mode";
        return DisplaySettings.getOptionalString(jsonObject, name)
                .map(EnumParser.LOW_LIGHT_THRESHOLD_PARSER);
    }
}
