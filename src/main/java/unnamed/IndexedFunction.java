/*
 * Packs twenty-one stateless functions into one class, each chosen by a mode fixed at
 * construction. They cover stream views of lists, getters for names, feedback data and setting
 * values, and a converter from an attachment to a FileTeleporter. The rest are parsers that turn a
 * string back into a caption or display setting constant. The private constructor means only the
 * constants below exist, so modes run 0 to 20 and the default branch of apply serves mode 20
 * alone. andThen and compose keep the standard Function behavior for every mode.
 */
package unnamed;

import com.google.android.gms.feedback.FileTeleporter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class IndexedFunction implements Function {
    /**
     * Modes 6–9 and 14–15 read a setting's value string, and modes 10–13, 19 and 20 map a string
     * back. The pairs are 6↔10 caption color, 7↔11 color correction, 8↔12 edge style, 9↔13 font
     * family, 14↔19 auto color temperature and 15↔20 low-light display. Modes 16–18 have no
     * reverse function here.
     */
    public static final IndexedFunction lowLightDisplayModeFromValue = new IndexedFunction(20);
    public static final IndexedFunction autoColorTemperatureModeFromValue = new IndexedFunction(19);
    public static final IndexedFunction reactiveUiModeValue = new IndexedFunction(18);
    public static final IndexedFunction minBrightnessModeValue = new IndexedFunction(17);
    public static final IndexedFunction lowLightThresholdModeValue = new IndexedFunction(16);
    public static final IndexedFunction lowLightDisplayModeValue = new IndexedFunction(15);
    public static final IndexedFunction autoColorTemperatureModeValue = new IndexedFunction(14);
    public static final IndexedFunction captionFontFamilyFromValue = new IndexedFunction(13);
    public static final IndexedFunction captionEdgeStyleFromValue = new IndexedFunction(12);
    public static final IndexedFunction colorCorrectionModeFromValue = new IndexedFunction(11);
    public static final IndexedFunction captionColorFromValue = new IndexedFunction(10);
    public static final IndexedFunction captionFontFamilyValue = new IndexedFunction(9);
    public static final IndexedFunction captionEdgeStyleValue = new IndexedFunction(8);
    public static final IndexedFunction colorCorrectionModeValue = new IndexedFunction(7);
    public static final IndexedFunction captionColorValue = new IndexedFunction(6);
    public static final IndexedFunction feedbackDataOf = new IndexedFunction(5);
    public static final IndexedFunction arrayListStream = new IndexedFunction(4);
    public static final IndexedFunction nameOf = new IndexedFunction(3);
    /**
     * BundleFeedbackOptions uses this to turn attachments into FileTeleporters.
     */
    public static final IndexedFunction attachmentToTeleporter = new IndexedFunction(2);
    public static final IndexedFunction displayConfigName = new IndexedFunction(1);
    /**
     * FeedbackCallback uses this to flatten a list of attachment lists into one stream.
     */
    public static final IndexedFunction listStream = new IndexedFunction(0);
    /** The names callers use for two of the functions above. */
    public static final IndexedFunction AUTO_COLOR_TEMPERATURE_PARSER = autoColorTemperatureModeFromValue;
    public static final IndexedFunction TO_KEY = displayConfigName;
    /**
     * Selects the branch taken in apply, andThen and compose. It is set once by the private
     * constructor.
     */
    private final int mode;

    @Override
    public final Object apply(Object input) {
        String string;
        // Each branch casts its input to the type it expects, so an input of the wrong type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                // Modes 0 and 4 both stream their input, but mode 4 requires an ArrayList and mode
                // 0 accepts any List.
                return ((List) input).stream();

            case 1:
                return ((DisplayConfig) input).getName();

            case 2: {
                ScriptEnvironment attachment = (ScriptEnvironment) input;
                Object data = attachment.lockedNames;
                // getClass() throws NullPointerException when the attachment has no data, before
                // the byte[] cast is reached.
                data.getClass();
                byte[] bytes = (byte[]) data;
                String mimeType = ((MimeType) attachment.parent).mimeType;
                string = (String) attachment.interpreter;
                return new FileTeleporter(bytes, mimeType, string);
            }

            case 3:
                return ((NameProvider) input).getName();

            case 4:
                return ((ArrayList) input).stream();

            case 5:
                // Mode 5 returns a FeedbackData's data field as is.
                return ((FeedbackData) input).data;

            case 6:
                return ((CaptionColor) input).value;

            case 7:
                return ((ColorCorrectionMode) input).value;

            case 8:
                return ((CaptionEdgeStyle) input).value;

            case 9:
                return ((CaptionFontFamily) input).value;

            // Scans values() in declaration order, and the first constant whose value equals the
            // input wins. An input that matches no constant's value yields UNKNOWN instead of
            // throwing.
            case 10: {
                string = (String) input;
                CaptionColor[] captionColorArray = CaptionColor.values();
                int length = captionColorArray.length;
                int index = 0;
                while (index < length) {
                    CaptionColor candidate = captionColorArray[index];
                    if (candidate.value.equals(string)) {
                        return candidate;
                    }
                    index++;
                }
                return CaptionColor.UNKNOWN;
            }

            case 11:
                // Unlike the other string parsers, this one delegates to
                // ColorCorrectionMode.fromValue.
                return ColorCorrectionMode.fromValue((String) input);

            // Same scan as mode 10, over CaptionEdgeStyle.
            case 12: {
                string = (String) input;
                CaptionEdgeStyle[] captionEdgeStyleArray = CaptionEdgeStyle.values();
                int length = captionEdgeStyleArray.length;
                int index = 0;
                while (index < length) {
                    CaptionEdgeStyle candidate = captionEdgeStyleArray[index];
                    if (candidate.value.equals(string)) {
                        return candidate;
                    }
                    index++;
                }
                return CaptionEdgeStyle.UNKNOWN;
            }

            // Same scan as mode 10, over CaptionFontFamily.
            case 13: {
                string = (String) input;
                CaptionFontFamily[] captionFontFamilyArray = CaptionFontFamily.values();
                int length = captionFontFamilyArray.length;
                int index = 0;
                while (index < length) {
                    CaptionFontFamily candidate = captionFontFamilyArray[index];
                    if (candidate.value.equals(string)) {
                        return candidate;
                    }
                    index++;
                }
                return CaptionFontFamily.UNKNOWN;
            }

            case 14:
                return ((AutoColorTemperatureMode) input).value;

            case 15:
                return ((LowLightDisplayMode) input).value;

            case 16:
                return ((LowLightThresholdMode) input).value;

            case 17:
                return ((MinBrightnessMode) input).value;

            case 18:
                return ((ReactiveUiMode) input).value;

            // Same scan as mode 10, over AutoColorTemperatureMode. AUTO_COLOR_TEMPERATURE_PARSER
            // points at this mode.
            case 19: {
                string = (String) input;
                AutoColorTemperatureMode[] autoColorTemperatureModeArray = AutoColorTemperatureMode.values();
                int length = autoColorTemperatureModeArray.length;
                int index = 0;
                while (index < length) {
                    AutoColorTemperatureMode candidate = autoColorTemperatureModeArray[index];
                    if (candidate.value.equals(string)) {
                        return candidate;
                    }
                    index++;
                }
                return AutoColorTemperatureMode.UNKNOWN;
            }

            // Reached only by mode 20: the same scan, over LowLightDisplayMode.
            default: {
                string = (String) input;
                LowLightDisplayMode[] lowLightDisplayModeArray = LowLightDisplayMode.values();
                int length = lowLightDisplayModeArray.length;
                int index = 0;
                while (index < length) {
                    LowLightDisplayMode candidate = lowLightDisplayModeArray[index];
                    if (candidate.value.equals(string)) {
                        return candidate;
                    }
                    index++;
                }
                return LowLightDisplayMode.UNKNOWN;
            }
        }
    }

    /**
     * Every branch returns the interface default, so chaining behaves like any Function regardless
     * of mode.
     */
    @Override
    public final Function andThen(Function after) {
        switch (this.mode) {
            case 0:
                return Function.super.andThen(after);

            case 1:
                return Function.super.andThen(after);

            case 2:
                return Function.super.andThen(after);

            case 3:
                return Function.super.andThen(after);

            case 4:
                return Function.super.andThen(after);

            case 5:
                return Function.super.andThen(after);

            case 6:
                return Function.super.andThen(after);

            case 7:
                return Function.super.andThen(after);

            case 8:
                return Function.super.andThen(after);

            case 9:
                return Function.super.andThen(after);

            case 10:
                return Function.super.andThen(after);

            case 11:
                return Function.super.andThen(after);

            case 12:
                return Function.super.andThen(after);

            case 13:
                return Function.super.andThen(after);

            case 14:
                return Function.super.andThen(after);

            case 15:
                return Function.super.andThen(after);

            case 16:
                return Function.super.andThen(after);

            case 17:
                return Function.super.andThen(after);

            case 18:
                return Function.super.andThen(after);

            case 19:
                return Function.super.andThen(after);

            default:
                return Function.super.andThen(after);
        }
    }

    /**
     * As in andThen, every mode falls back to the interface default.
     */
    @Override
    public final Function compose(Function before) {
        switch (this.mode) {
            case 0:
                return Function.super.compose(before);

            case 1:
                return Function.super.compose(before);

            case 2:
                return Function.super.compose(before);

            case 3:
                return Function.super.compose(before);

            case 4:
                return Function.super.compose(before);

            case 5:
                return Function.super.compose(before);

            case 6:
                return Function.super.compose(before);

            case 7:
                return Function.super.compose(before);

            case 8:
                return Function.super.compose(before);

            case 9:
                return Function.super.compose(before);

            case 10:
                return Function.super.compose(before);

            case 11:
                return Function.super.compose(before);

            case 12:
                return Function.super.compose(before);

            case 13:
                return Function.super.compose(before);

            case 14:
                return Function.super.compose(before);

            case 15:
                return Function.super.compose(before);

            case 16:
                return Function.super.compose(before);

            case 17:
                return Function.super.compose(before);

            case 18:
                return Function.super.compose(before);

            case 19:
                return Function.super.compose(before);

            default:
                return Function.super.compose(before);
        }
    }

    /**
     * Private, so the constants above are the only instances and mode stays within 0–20.
     */
    private IndexedFunction(int index) {
        this.mode = index;
    }
}
