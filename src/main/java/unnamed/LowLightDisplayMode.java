package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public enum LowLightDisplayMode {
    UNKNOWN(""),
    CLOCK("clock"),
    SCREEN_OFF("screen_off"),
    ;

    public final String value;

    LowLightDisplayMode(String value) {
        this.value = value;
    }

    /**
     * A missing key gives an empty Optional. A present string is mapped through
     * lowLightDisplayModeFromValue.
     */
    static Optional fromJson(JSONObject jsonObject) throws JSONException {
        final String name = "low_light_display_mode";
        return DisplaySettings.getOptionalString(jsonObject, name)
                .map(IndexedFunction.lowLightDisplayModeFromValue);
    }
}
