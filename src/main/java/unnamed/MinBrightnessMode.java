/*
 * Minimum-brightness setting read from JSON, from dark up to brighter.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public enum MinBrightnessMode {
    UNKNOWN(""),
    DARK("dark"),
    DIM("dim"),
    BRIGHT("bright"),
    BRIGHTER("brighter"),
    ;

    public final String value;

    MinBrightnessMode(String value) {
        this.value = value;
    }

    /**
     * The JSON key is minimum_brightness_mode; a missing key gives empty, and unmatched strings
     * give UNKNOWN.
     */
    static Optional fromJson(JSONObject jsonObject) throws JSONException {
        final String name = "minimum_brightness_mode";
        return DisplaySettings.getOptionalString(jsonObject, name)
                .map(EnumParser.MIN_BRIGHTNESS_PARSER);
    }
}
