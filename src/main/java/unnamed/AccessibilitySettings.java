/*
 * Reads a flat JSON object of accessibility and closed-caption settings into nineteen Optional
 * fields, and gives value equality, hashing and a readable dump over them. fromJson looks up each
 * key with the getOptional helpers, or with the enum readers in CaptionColor, CaptionEdgeStyle,
 * CaptionFontFamily and ColorCorrectionMode, which call back into getOptionalString. It then
 * builds the concrete AccessibilitySettingsParcel. A missing key becomes an empty Optional. A
 * boolean or int key whose value can't be read as that type throws JSONException, and no object is
 * built. putOptional is the writing counterpart and leaves out any empty value.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract and Parcelable, but all of the parcel writing lives in
 * AccessibilitySettingsParcel. equals, hashCode and toString are final here, so every subclass
 * shares this field-by-field identity.
 */
public abstract class AccessibilitySettings implements Parcelable {

    /**
     * Leaves every field null. equals, hashCode and toString call a method on each field, so they
     * throw NullPointerException until all nineteen fields hold an Optional, even an empty one.
     */
    public AccessibilitySettings() {

    }

    /**
     * Stores the nineteen Optionals as passed, without null checks. AccessibilitySettingsParcel
     * forwards its arguments in this same order, so adding a setting means changing both
     * signatures together.
     */
    public AccessibilitySettings(Optional<Boolean> audioDescriptionEnabled, Optional<Boolean> colorInversionEnabled, Optional<Boolean> endpointEnabled, Optional<Boolean> highContrastTextEnabled, Optional<Boolean> hotwordEnabled, Optional<Boolean> magnificationTripleTapEnabled, Optional<Boolean> talkbackEnabled, Optional<ColorCorrectionMode> colorCorrection, Optional<Boolean> ccForMediaEnabled, Optional<Boolean> ccForTtsEnabled, Optional<Integer> closedCaptionBackgroundOpacity, Optional<Integer> closedCaptionFontOpacity, Optional<Integer> closedCaptionFontSize, Optional<CaptionColor> closedCaptionWindowColor, Optional<Integer> closedCaptionWindowOpacity, Optional<CaptionColor> closedCaptionBackgroundColor, Optional<CaptionEdgeStyle> closedCaptionCharEdgeStyle, Optional<CaptionFontFamily> closedCaptionFontFamily, Optional<CaptionColor> closedCaptionFontColor) {
        this.audioDescriptionEnabled = audioDescriptionEnabled;
        this.colorInversionEnabled = colorInversionEnabled;
        this.endpointEnabled = endpointEnabled;
        this.highContrastTextEnabled = highContrastTextEnabled;
        this.hotwordEnabled = hotwordEnabled;
        this.magnificationTripleTapEnabled = magnificationTripleTapEnabled;
        this.talkbackEnabled = talkbackEnabled;
        this.colorCorrection = colorCorrection;
        this.ccForMediaEnabled = ccForMediaEnabled;
        this.ccForTtsEnabled = ccForTtsEnabled;
        this.closedCaptionBackgroundOpacity = closedCaptionBackgroundOpacity;
        this.closedCaptionFontOpacity = closedCaptionFontOpacity;
        this.closedCaptionFontSize = closedCaptionFontSize;
        this.closedCaptionWindowColor = closedCaptionWindowColor;
        this.closedCaptionWindowOpacity = closedCaptionWindowOpacity;
        this.closedCaptionBackgroundColor = closedCaptionBackgroundColor;
        this.closedCaptionCharEdgeStyle = closedCaptionCharEdgeStyle;
        this.closedCaptionFontFamily = closedCaptionFontFamily;
        this.closedCaptionFontColor = closedCaptionFontColor;
    }

    /**
     * Public and mutable. When fromJson builds the object, an empty Optional means the key was
     * absent from the JSON, which is different from a present false.
     */
    public Optional<Boolean> audioDescriptionEnabled;

    public Optional<Boolean> colorInversionEnabled;

    public Optional<Boolean> endpointEnabled;

    public Optional<Boolean> highContrastTextEnabled;

    public Optional<Boolean> hotwordEnabled;

    public Optional<Boolean> magnificationTripleTapEnabled;

    public Optional<Boolean> talkbackEnabled;

    public Optional<ColorCorrectionMode> colorCorrection;

    public Optional<Boolean> ccForMediaEnabled;

    public Optional<Boolean> ccForTtsEnabled;

    /**
     * Opacity and size values are kept exactly as getInt read them; nothing in this class checks
     * or clamps a range.
     */
    public Optional<Integer> closedCaptionBackgroundOpacity;

    public Optional<Integer> closedCaptionFontOpacity;

    public Optional<Integer> closedCaptionFontSize;

    public Optional<CaptionColor> closedCaptionWindowColor;

    public Optional<Integer> closedCaptionWindowOpacity;

    public Optional<CaptionColor> closedCaptionBackgroundColor;

    public Optional<CaptionEdgeStyle> closedCaptionCharEdgeStyle;

    public Optional<CaptionFontFamily> closedCaptionFontFamily;

    public Optional<CaptionColor> closedCaptionFontColor;

    /**
     * Builds settings from one JSON object in a single pass and fills in no defaults. Each setting
     * is read on its own, so {} yields an object whose nineteen fields are all empty. The first
     * JSONException from any key stops the parse and propagates to the caller.
     */
    public static AccessibilitySettings fromJson(JSONObject settingsJson) throws JSONException {
        Optional<Boolean> audioDescriptionEnabled = Optional.empty();
        Optional<Boolean> colorInversionEnabled = Optional.empty();
        Optional<Boolean> endpointEnabled = Optional.empty();
        Optional<Boolean> highContrastTextEnabled = Optional.empty();
        Optional<Boolean> hotwordEnabled = Optional.empty();
        Optional<Boolean> magnificationTripleTapEnabled = Optional.empty();
        Optional<Boolean> talkbackEnabled = Optional.empty();
        Optional<ColorCorrectionMode> colorCorrection = Optional.empty();

        Optional<Boolean> ccForMediaEnabled = Optional.empty();
        Optional<Boolean> ccForTtsEnabled = Optional.empty();
        Optional<Integer> closedCaptionBackgroundOpacity = Optional.empty();
        Optional<Integer> closedCaptionFontOpacity = Optional.empty();
        Optional<Integer> closedCaptionFontSize = Optional.empty();
        Optional<CaptionColor> closedCaptionWindowColor = Optional.empty();
        Optional<Integer> closedCaptionWindowOpacity = Optional.empty();
        Optional<CaptionColor> closedCaptionBackgroundColor = Optional.empty();
        Optional<CaptionEdgeStyle> closedCaptionCharEdgeStyle = Optional.empty();
        Optional<CaptionFontFamily> closedCaptionFontFamily = Optional.empty();
        Optional<CaptionColor> closedCaptionFontColor = Optional.empty();

        // Keys are snake_case while fields are camelCase. A misspelled key here is not detected;
        // it simply leaves the field empty.
        audioDescriptionEnabled = getOptionalBoolean(settingsJson, "audio_description_enabled");
        colorInversionEnabled = getOptionalBoolean(settingsJson, "color_inversion_enabled");
        endpointEnabled = getOptionalBoolean(settingsJson, "endpoint_enabled");
        highContrastTextEnabled = getOptionalBoolean(settingsJson, "high_contrast_text_enabled");
        hotwordEnabled = getOptionalBoolean(settingsJson, "hotword_enabled");
        magnificationTripleTapEnabled = getOptionalBoolean(settingsJson, "magnification_triple_tap_enabled");
        talkbackEnabled = getOptionalBoolean(settingsJson, "talkback_enabled");
        // The enum readers return empty when the key is missing. When the string is present, the
        // result of the mapping function is wrapped, and if that function returns null,
        // Optional.map yields empty instead of failing.
        colorCorrection = ColorCorrectionMode.readColorCorrection(settingsJson);
        if (colorCorrection == null) {
            throw new NullPointerException("Null colorCorrection");
        }

        ccForMediaEnabled = getOptionalBoolean(settingsJson, "cc_for_media_enabled");
        ccForTtsEnabled = getOptionalBoolean(settingsJson, "cc_for_tts_enabled");
        // getInt throws JSONException when the value can't be read as an int, for example a word
        // such as "big".
        closedCaptionBackgroundOpacity = getOptionalInt(settingsJson, "closed_caption_bg_opacity");
        closedCaptionFontOpacity = getOptionalInt(settingsJson, "closed_caption_font_opacity");
        closedCaptionFontSize = getOptionalInt(settingsJson, "closed_caption_font_size");
        // The same readColor serves the window, background and font colors; only the key differs.
        closedCaptionWindowColor = CaptionColor.readColor(settingsJson, "closed_caption_window_color");
        if (closedCaptionWindowColor == null) {
            throw new NullPointerException("Null closedCaptionWindowColor");
        }
        closedCaptionWindowOpacity = getOptionalInt(settingsJson, "closed_caption_window_opacity");
        closedCaptionBackgroundColor = CaptionColor.readColor(settingsJson, "closed_caption_bg_color");
        if (closedCaptionBackgroundColor == null) {
            throw new NullPointerException("Null closedCaptionBackgroundColor");
        }
        closedCaptionCharEdgeStyle = CaptionEdgeStyle.readEdgeStyle(settingsJson);
        if (closedCaptionCharEdgeStyle == null) {
            throw new NullPointerException("Null closedCaptionCharEdgeStyle");
        }
        closedCaptionFontFamily = CaptionFontFamily.readFontFamily(settingsJson);
        if (closedCaptionFontFamily == null) {
            throw new NullPointerException("Null closedCaptionFontFamily");
        }
        closedCaptionFontColor = CaptionColor.readColor(settingsJson, "closed_caption_font_color");
        if (closedCaptionFontColor == null) {
            throw new NullPointerException("Null closedCaptionFontColor");
        }

        // Always returns the concrete AccessibilitySettingsParcel, so the result can be written to
        // a Parcel directly.
        return new AccessibilitySettingsParcel(audioDescriptionEnabled,
                colorInversionEnabled,
                endpointEnabled,
                highContrastTextEnabled,
                hotwordEnabled,
                magnificationTripleTapEnabled,
                talkbackEnabled,
                colorCorrection,
                ccForMediaEnabled,
                ccForTtsEnabled,
                closedCaptionBackgroundOpacity,
                closedCaptionFontOpacity,
                closedCaptionFontSize,
                closedCaptionWindowColor,
                closedCaptionWindowOpacity,
                closedCaptionBackgroundColor,
                closedCaptionCharEdgeStyle,
                closedCaptionFontFamily,
                closedCaptionFontColor);
    }

    /**
     * Public so that the enum readers can reuse it. For example, for
     * {"closed_caption_font_family":"CASUAL"} and that key it returns Optional[CASUAL]; for {} it
     * returns Optional.empty without calling getString.
     */
    public static Optional<String> getOptionalString(JSONObject settingsJson, String fieldKey) throws JSONException {
        if (settingsJson.has(fieldKey)) {
            return Optional.ofNullable(settingsJson.getString(fieldKey));
        }
        return Optional.empty();
    }

    /**
     * getBoolean returns a primitive that is boxed before ofNullable, so a present key never
     * yields empty here. It either yields a value or throws JSONException.
     */
    private static Optional<Boolean> getOptionalBoolean(JSONObject settingsJson, String fieldKey) throws JSONException {
        if (settingsJson.has(fieldKey)) {
            return Optional.ofNullable(settingsJson.getBoolean(fieldKey));
        }
        return Optional.empty();
    }

    /**
     * Same pattern for ints: {"closed_caption_font_size":2} gives Optional[2], a missing key gives
     * empty, and a value that isn't an int throws.
     */
    private static Optional<Integer> getOptionalInt(JSONObject settingsJson, String fieldKey) throws JSONException {
        if (settingsJson.has(fieldKey)) {
            return Optional.ofNullable(settingsJson.getInt(fieldKey));
        }
        return Optional.empty();
    }


    /**
     * Counterpart to the readers. An empty value writes nothing, so the key stays absent and
     * reading it back with the getOptional helpers gives empty again.
     */
    public static void putOptional(JSONObject object, String fieldKey, Optional<?> value) throws JSONException {
        if (value.isPresent()) {
            object.put(fieldKey, value.get());
        }
    }

    /**
     * Two objects are equal only when all nineteen Optionals are equal. Empty matches only empty,
     * and a present value matches only an equal present value. The check is instanceof on the base
     * type, so instances of any two AccessibilitySettings subclasses can compare equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof AccessibilitySettings) {
            AccessibilitySettings that = (AccessibilitySettings) object;
            return (this.audioDescriptionEnabled.equals(that.audioDescriptionEnabled)
                    && this.colorInversionEnabled.equals(that.colorInversionEnabled)
                    && this.endpointEnabled.equals(that.endpointEnabled)
                    && this.highContrastTextEnabled.equals(that.highContrastTextEnabled)
                    && this.hotwordEnabled.equals(that.hotwordEnabled)
                    && this.magnificationTripleTapEnabled.equals(that.magnificationTripleTapEnabled)
                    && this.talkbackEnabled.equals(that.talkbackEnabled)
                    && this.colorCorrection.equals(that.colorCorrection)
                    && this.ccForMediaEnabled.equals(that.ccForMediaEnabled)
                    && this.ccForTtsEnabled.equals(that.ccForTtsEnabled)
                    && this.closedCaptionBackgroundOpacity.equals(that.closedCaptionBackgroundOpacity)
                    && this.closedCaptionFontOpacity.equals(that.closedCaptionFontOpacity)
                    && this.closedCaptionFontSize.equals(that.closedCaptionFontSize)
                    && this.closedCaptionWindowColor.equals(that.closedCaptionWindowColor)
                    && this.closedCaptionWindowOpacity.equals(that.closedCaptionWindowOpacity)
                    && this.closedCaptionBackgroundColor.equals(that.closedCaptionBackgroundColor)
                    && this.closedCaptionCharEdgeStyle.equals(that.closedCaptionCharEdgeStyle)
                    && this.closedCaptionFontFamily.equals(that.closedCaptionFontFamily)
                    && this.closedCaptionFontColor.equals(that.closedCaptionFontColor));
        }
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply by 1000003, then XOR with each Optional's
     * hash. An empty Optional hashes to 0, and int overflow wraps silently. For example, the first
     * step takes h = 1 × 1000003 = 1000003; with audioDescriptionEnabled = Optional[true] (hash
     * 1231) it becomes 1000003 ^ 1231 = 1001100. Equal objects give equal hashes because equals
     * compares the same fields.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.audioDescriptionEnabled.hashCode();
        h *= 1000003;
        h ^= this.colorInversionEnabled.hashCode();
        h *= 1000003;
        h ^= this.endpointEnabled.hashCode();
        h *= 1000003;
        h ^= this.highContrastTextEnabled.hashCode();
        h *= 1000003;
        h ^= this.hotwordEnabled.hashCode();
        h *= 1000003;
        h ^= this.magnificationTripleTapEnabled.hashCode();
        h *= 1000003;
        h ^= this.talkbackEnabled.hashCode();
        h *= 1000003;
        h ^= this.colorCorrection.hashCode();
        h *= 1000003;
        h ^= this.ccForMediaEnabled.hashCode();
        h *= 1000003;
        h ^= this.ccForTtsEnabled.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionBackgroundOpacity.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionFontOpacity.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionFontSize.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionWindowColor.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionWindowOpacity.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionBackgroundColor.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionCharEdgeStyle.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionFontFamily.hashCode();
        h *= 1000003;
        h ^= this.closedCaptionFontColor.hashCode();
        return h;
    }

    /**
     * Prints each Optional with its own toString, so values appear as Optional[true] or
     * Optional.empty.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilitySettings{audioDescriptionEnabled=");
        sb.append(this.audioDescriptionEnabled.toString());
        sb.append(", colorInversionEnabled=");
        sb.append(this.colorInversionEnabled.toString());
        sb.append(", endpointEnabled=");
        sb.append(this.endpointEnabled.toString());
        sb.append(", highContrastTextEnabled=");
        sb.append(this.highContrastTextEnabled.toString());
        sb.append(", hotwordEnabled=");
        sb.append(this.hotwordEnabled.toString());
        sb.append(", magnificationTripleTapEnabled=");
        sb.append(this.magnificationTripleTapEnabled.toString());
        sb.append(", talkbackEnabled=");
        sb.append(this.talkbackEnabled.toString());
        sb.append(", colorCorrection=");
        sb.append(this.colorCorrection.toString());
        // These two labels read closedCaptionFor..., although the fields are named ccFor...
        sb.append(", closedCaptionForMediaEnabled=");
        sb.append(this.ccForMediaEnabled.toString());
        sb.append(", closedCaptionForTtsEnabled=");
        sb.append(this.ccForTtsEnabled.toString());
        sb.append(", closedCaptionBackgroundOpacity=");
        sb.append(this.closedCaptionBackgroundOpacity.toString());
        sb.append(", closedCaptionFontOpacity=");
        sb.append(this.closedCaptionFontOpacity.toString());
        sb.append(", closedCaptionFontSize=");
        sb.append(this.closedCaptionFontSize.toString());
        sb.append(", closedCaptionWindowColor=");
        sb.append(this.closedCaptionWindowColor.toString());
        sb.append(", closedCaptionWindowOpacity=");
        sb.append(this.closedCaptionWindowOpacity.toString());
        sb.append(", closedCaptionBackgroundColor=");
        sb.append(this.closedCaptionBackgroundColor.toString());
        sb.append(", closedCaptionCharEdgeStyle=");
        sb.append(this.closedCaptionCharEdgeStyle.toString());
        sb.append(", closedCaptionFontFamily=");
        sb.append(this.closedCaptionFontFamily.toString());
        sb.append(", closedCaptionFontColor=");
        sb.append(this.closedCaptionFontColor.toString());
        sb.append("}");
        return sb.toString();
    }
}
