/*
 * Each constant carries a text value, with UNKNOWN holding the empty one. readColor turns a JSON
 * key into an Optional of this enum.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closed caption colors.
 */
public enum CaptionColor {
    UNKNOWN(""),
    WHITE("WHITE"),
    BLACK("BLACK"),
    RED("RED"),
    YELLOW("YELLOW"),
    GREEN("GREEN"),
    CYAN("CYAN"),
    BLUE("BLUE"),
    MAGENTA("MAGENTA");

    public final String value;

    CaptionColor(String value) {
        this.value = value;
    }

    /**
     * A missing key gives empty. A present string goes through ParseFunctions.CAPTION_COLOR, and a
     * null from it also gives empty.
     */
    static Optional<CaptionColor> readColor(JSONObject settingsJson, String fieldKey) throws JSONException {
        return AccessibilitySettings.getOptionalString(settingsJson, fieldKey)
                .map(ParseFunctions.CAPTION_COLOR);
    }
}
