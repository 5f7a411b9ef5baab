/*
 * Maps setting strings to enum constants. Three converters scan their enum's constants with find
 * and compare each constant's value field to the input; the color correction converter delegates
 * to ColorCorrectionMode.fromValue.
 */
package unnamed;

import java.util.function.Function;

/**
 * Converters from the device's accessibility setting strings to their enums. A string that names
 * no constant gives the enum's UNKNOWN.
 */
public final class ParseFunctions {
    public static final Function<String, CaptionColor> CAPTION_COLOR =
        value -> find(CaptionColor.values(), CaptionColor.UNKNOWN, value, color -> color.value);
    public static final Function<String, CaptionEdgeStyle> EDGE_STYLE =
        value -> find(CaptionEdgeStyle.values(), CaptionEdgeStyle.UNKNOWN, value, style -> style.value);
    public static final Function<String, CaptionFontFamily> FONT_FAMILY =
        value -> find(CaptionFontFamily.values(), CaptionFontFamily.UNKNOWN, value, family -> family.value);
    public static final Function<String, ColorCorrectionMode> COLOR_CORRECTION = ColorCorrectionMode::fromValue;

    private ParseFunctions() {
    }

    /**
     * Linear scan in declaration order, so the first constant with an equal value wins; a null
     * input matches no constant and gives unknown.
     */
    private static <T> T find(T[] constants, T unknown, String value, Function<T, String> valueOf) {
        for (T constant : constants) {
            if (valueOf.apply(constant).equals(value)) {
                return constant;
            }
        }
        return unknown;
    }
}
