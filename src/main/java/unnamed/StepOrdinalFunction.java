/*
 * Maps a SetupStepProvider to the ordinal of its step, from 0 for PHENOTYPE_REGISTRATION to 4 for
 * LAST.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class StepOrdinalFunction implements ToIntFunction {
    public static final StepOrdinalFunction INSTANCE = new StepOrdinalFunction();

    @Override
    public final int applyAsInt(Object obj) {
        return ((SetupStepProvider) obj).getStep().ordinal();
    }
}
