/*
 * Each constant carries a text value, with UNKNOWN holding the empty one. readFontFamily reads the
 * fixed closed_caption_font_family key into an Optional of this enum.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closed caption font families.
 */
public enum CaptionFontFamily {
    UNKNOWN(""),
    PROPORTIONAL_SANS_SERIF("PROPORTIONAL_SANS_SERIF"),
    MONOSPACED_SANS_SERIF("MONOSPACED_SANS_SERIF"),
    PROPORTIONAL_SERIF("PROPORTIONAL_SERIF"),
    MONOSPACED_SERIF("MONOSPACED_SERIF"),
    CASUAL("CASUAL"),
    CURSIVE("CURSIVE"),
    SMALL_CAPITALS("SMALL_CAPITALS");

    public final String value;

    CaptionFontFamily(String value) {
        this.value = value;
    }


    /**
     * A missing key gives empty. A present string goes through ParseFunctions.FONT_FAMILY, and a
     * null result from that function also gives empty rather than an error.
     */
    static Optional<CaptionFontFamily> readFontFamily(JSONObject settingsJson) throws JSONException {
        return AccessibilitySettings.getOptionalString(settingsJson, "closed_caption_font_family")
                .map(ParseFunctions.FONT_FAMILY);
    }
}
