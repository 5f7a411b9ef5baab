/*
 * Display preferences where every field is an Optional, so an absent setting stays distinct from a
 * set one. fromJson reads each JSON key into its Optional, using the enum fromJson helpers for
 * mode strings, and builds a SmallAccessibilitySettings from the seven values; putOptional is the
 * writing counterpart that skips empty values. equals, hashCode and toString cover all seven
 * fields and need every one to be non-null.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DisplaySettings implements Parcelable {
    public Optional brightnessOffset;
    public Optional screenOffOnInactivity;
    public Optional lowLightDisplayMode;
    public Optional lowLightThresholdMode;
    public Optional autoColorTemperatureMode;
    public Optional minBrightnessMode;
    public Optional reactiveUiMode;


    public static DisplaySettings fromJson(JSONObject jsonObject) throws JSONException {
        Optional.empty();
        Optional.empty();
        Optional.empty();
        Optional.empty();
        Optional.empty();
        Optional.empty();
        Optional.empty();

        // A missing key gives empty; a present value is read as double and narrowed to float, so
        // {"brightness_offset": 0.25} gives Optional[0.25]. getDouble throws JSONException if the
        // value is not numeric.
        Optional brightnessOffset = (jsonObject.has("brightness_offset")) ? Optional.ofNullable(Float.valueOf((float) jsonObject.getDouble("brightness_offset"))) : Optional.empty();

        // getBoolean throws JSONException when the value cannot be read as a boolean.
        Optional screenOffOnInactivity = jsonObject.has("screen_off_on_inactivity") ? Optional.ofNullable(Boolean.valueOf(jsonObject.getBoolean("screen_off_on_inactivity"))) : Optional.empty();

        Optional lowLightDisplayMode = LowLightDisplayMode.fromJson(jsonObject);

        // Each mode Optional is checked for null before the next key is read, so construction
        // happens only once all five mode values exist.
        if (lowLightDisplayMode != null) {
            Optional lowLightThresholdMode = LowLightThresholdMode.fromJson(jsonObject);

            if (lowLightThresholdMode != null) {
                Optional autoColorTemperatureMode = AutoColorTemperatureMode.fromJson(jsonObject);

                if (autoColorTemperatureMode != null) {
                    Optional minBrightnessMode = MinBrightnessMode.fromJson(jsonObject);

                    if (minBrightnessMode != null) {
                        Optional reactiveUiMode = ReactiveUiMode.fromJson(jsonObject);

                        if (reactiveUiMode != null) {
                            return new SmallAccessibilitySettings(brightnessOffset, screenOffOnInactivity, lowLightDisplayMode, lowLightThresholdMode, autoColorTemperatureMode, minBrightnessMode, reactiveUiMode);
                        }
                        throw new NullPointerException("Null reactiveUiMode");
                    }
                    throw new NullPointerException("Null minBrightnessMode");
                }
                throw new NullPointerException("Null autoColorTemperatureMode");
            }
            throw new NullPointerException("Null lowLightThresholdMode");
        }
        throw new NullPointerException("Null lowLightDisplayMode");
    }

    /**
     * Used by the mode enums' fromJson methods: an absent key gives an empty Optional instead of
     * the JSONException getString would throw.
     */
    public static Optional getOptionalString(JSONObject jsonObject, String s) throws JSONException {
        return (jsonObject.has(s)) ? Optional.ofNullable(jsonObject.getString(s)) : Optional.empty();
    }

    /**
     * Present values are put under the key; empty ones leave the object untouched, so reading back
     * with getOptionalString yields empty again rather than a null entry.
     */
    public static void putOptional(JSONObject jsonObject, String key, Optional optional) throws JSONException {
        if (optional.isPresent()) {
        jsonObject.put(key, optional.get());
        }
    }

    /**
     * Leaves every field null; all seven must be assigned before equals, hashCode or toString,
     * which call methods on each.
     */
    public DisplaySettings() {
    }

    public DisplaySettings(Optional brightnessOffset, Optional screenOffOnInactivity, Optional lowLightDisplayMode, Optional lowLightThresholdMode, Optional autoColorTemperatureMode, Optional minBrightnessMode, Optional reactiveUiMode) {
        this.brightnessOffset = brightnessOffset;
        this.screenOffOnInactivity = screenOffOnInactivity;
        this.lowLightDisplayMode = lowLightDisplayMode;
        this.lowLightThresholdMode = lowLightThresholdMode;
        this.autoColorTemperatureMode = autoColorTemperatureMode;
        this.minBrightnessMode = minBrightnessMode;
        this.reactiveUiMode = reactiveUiMode;
}

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any DisplaySettings subclass can equal this one; fields are compared with
        // Optional.equals, so two empty Optionals match.
        if (obj instanceof DisplaySettings) {
            DisplaySettings smallDisplaySettings = (DisplaySettings) obj;
            if (!(this.brightnessOffset.equals(smallDisplaySettings.brightnessOffset)
                    && this.screenOffOnInactivity.equals(smallDisplaySettings.screenOffOnInactivity)
                    && this.lowLightDisplayMode.equals(smallDisplaySettings.lowLightDisplayMode)
                    && this.lowLightThresholdMode.equals(smallDisplaySettings.lowLightThresholdMode)
                    && this.autoColorTemperatureMode.equals(smallDisplaySettings.autoColorTemperatureMode)
                    && this.minBrightnessMode.equals(smallDisplaySettings.minBrightnessMode)
                    && this.reactiveUiMode.equals(smallDisplaySettings.reactiveUiMode))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from brightnessOffset's hash XOR 1000003, then for each later field multiplies by
        // 1000003 and XORs in that field's hash, so field order changes the result.
        return (((((((brightnessOffset.hashCode() ^ 1000003) * 1000003 ^ screenOffOnInactivity.hashCode()) * 1000003)
                ^ lowLightDisplayMode.hashCode()) * 1000003 ^ lowLightThresholdMode.hashCode()) * 1000003
                ^ autoColorTemperatureMode.hashCode()) * 1000003 ^ minBrightnessMode.hashCode()) * 1000003 ^ reactiveUiMode.hashCode();
    }

    @Override
    public final String toString() {
        String optional = brightnessOffset.toString();
        String optional2 = screenOffOnInactivity.toString();
        String optional3 = lowLightDisplayMode.toString();
        String optional4 = lowLightThresholdMode.toString();
        String optional5 = autoColorTemperatureMode.toString();
        String optional6 = minBrightnessMode.toString();
        String optional7 = reactiveUiMode.toString();
        // 168 is the combined length of the fixed text pieces, from 33 for the opening through
        // "brightnessOffset=" down to 1 for the closing brace, so the builder is sized exactly and
        // never grows.
        return new StringBuilder(optional.length() + 168 + optional2.length() + optional3.length() + optional4.length()
                + optional5.length() + optional6.length() + optional7.length())
                .append("DisplaySettings{brightnessOffset=").append(optional).append(", screenOffOnInactivity=")
                .append(optional2).append(", lowLightDisplayMode=").append(optional3)
                .append(", lowLightThresholdMode=").append(optional4).append(", autoColorTemperatureMode=")
                .append(optional5).append(", minBrightnessMode=").append(optional6).append(", reactiveUiMode=")
                .append(optional7).append("}").toString();
    }

}
