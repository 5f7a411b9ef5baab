/*
 * On/off reactive UI setting read from JSON.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public enum ReactiveUiMode {
    UNKNOWN(""),
    ON("on"),
    OFF("off"),
    ;

    public final String value;

    ReactiveUiMode(String value) {
        this.value = value;
    }

    /**
     * Reads reactive_ui_mode; a missing key gives empty, "on" or "off" map to their constants, and
     * anything else maps to UNKNOWN.
     */
    static Optional fromJson(JSONObject jsonObject) throws JSONException {
        final String name = "reactive_ui_mode";
        return DisplaySettings.getOptionalString(jsonObject, name)
                .map(EnumParser.REACTIVE_UI_PARSER);
    }
}
