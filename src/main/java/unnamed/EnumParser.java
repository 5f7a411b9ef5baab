/*
 * One Function class whose behaviour is picked by an int type fixed in the private constructor,
 * exposed as five shared instances. Types 0 to 2 map a JSON string to a display-mode enum and are
 * passed to Optional.map by the fromJson methods of MinBrightnessMode, LowLightThresholdMode and
 * ReactiveUiMode; type 3 builds an ImmutableList.Builder and type 4 returns an IntSink's result.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.Function;

public final class EnumParser implements Function {

    // Types 0-2 convert a string into the matching enum constant
    public static final EnumParser MIN_BRIGHTNESS_PARSER = new EnumParser(0);
    public static final EnumParser LOW_LIGHT_THRESHOLD_PARSER = new EnumParser(1);
    public static final EnumParser REACTIVE_UI_PARSER = new EnumParser(2);
    public static final EnumParser LIST_BUILDER_RESULT = new EnumParser(3);
    public static final EnumParser INT_SINK_RESULT = new EnumParser(4);

    private final int type;

    private EnumParser(int type) {
        this.type = type;
    }

    /**
     * Every branch uses the interface default, so andThen behaves the same for all types.
     */
    @Override
    public final Function andThen(Function after) {
        switch (this.type) {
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
            default:
                return Function.super.andThen(after);
        }
    }

    @Override
    public final Object apply(Object o) {
        // Any type other than 0 to 3 falls to the default branch and treats the input as an
        // IntSink; the input must be the class the branch casts to, or a ClassCastException
        // follows.
        switch (this.type) {
            case 0:
                String minBrightnessModeStr = (String) o;
                // Linear scan comparing each constant's value with the input; an unmatched string
                // such as "medium", or null, returns UNKNOWN, so an unexpected string does not
                // throw.
                for (MinBrightnessMode minBrightnessMode : MinBrightnessMode.values()) {
                    if (minBrightnessMode.value.equals(minBrightnessModeStr)) {
                        return minBrightnessMode;
                    }
                }
                return MinBrightnessMode.UNKNOWN;
            case 1:
                String lowLightThresholdModeStr = (String) o;
                for (LowLightThresholdMode lowLightThresholdMode : LowLightThresholdMode.values()) {
                    if (lowLightThresholdMode.value.equals(lowLightThresholdModeStr)) {
                        return lowLightThresholdMode;
                    }
                }
                return LowLightThresholdMode.UNKNOWN;
            case 2:
                String reactiveUiModeStr = (String) o;
                for (ReactiveUiMode reactiveUiMode : ReactiveUiMode.values()) {
                    if (reactiveUiMode.value.equals(reactiveUiModeStr)) {
                        return reactiveUiMode;
                    }
                }
                return ReactiveUiMode.UNKNOWN;
            case 3:
                return ((ImmutableList.Builder) o).build();
            default:
                return ((IntSink) o).result();
        }
    }

    @Override
    public final Function compose(Function before) {
        // As with andThen, each branch delegates to the default compose.
        switch (this.type) {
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
            default:
                return Function.super.compose(before);
        }
    }
}
