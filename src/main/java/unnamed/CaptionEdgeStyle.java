/*
 * Each constant carries a text value, with UNKNOWN holding the empty one. readEdgeStyle reads one
 * fixed key into an Optional of this enum.
 */
package unnamed;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closed caption edge styles.
 */
public enum CaptionEdgeStyle {
    UNKNOWN(""),
    NONE("NONE"),
    OUTLINE("OUTLINE"),
    DROP_SHADOW("DROP_SHADOW"),
    RAISED("RAISED"),
    DEPRESSED("DEPRESSED");

    public final String value;

    CaptionEdgeStyle(String value) {
        this.value = value;
    }

    /**
     * A missing key gives empty. A present string goes through ParseFunctions.EDGE_STYLE, and a
     * null from it also gives empty.
     */
    static Optional<CaptionEdgeStyle> readEdgeStyle(JSONObject settingsJson) throws JSONException {
        return AccessibilitySettings.getOptionalString(settingsJson, "closed_caption_char_edge_style")
                .map(ParseFunctions.EDGE_STYLE);
    }
}
