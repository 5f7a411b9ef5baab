/*
 * Automatic color-temperature modes, each tied to a JSON string value.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public enum AutoColorTemperatureMode {
    UNKNOWN(""),
    NEVER("never"),
    AMBIENT_ONLY("ambient_only"),
    ALWAYS("always"),
    ;

    public final String value;

    AutoColorTemperatureMode(String value) {
        this.value = value;
    }

    /**
     * Reads auto_color_temperature_mode through getOptionalString, so a missing key gives an empty
     * Optional; a present string is mapped through AUTO_COLOR_TEMPERATURE_PARSER.
     */
    static Optional fromJson(JSONObject jsonObject) throws JSONException {
        final String name = "auto_color_temperature_mode";
        return DisplaySettings.getOptionalString(jsonObject, name)
                .map(IndexedFunction.AUTO_COLOR_TEMPERATURE_PARSER);
    }
}
