/*
 * Tests whether the provider's troubleshootingKeys entry at a given position equals the stored
 * key; paired with IntStream.range, it finds that key's position.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class SetupStringMatcher implements IntPredicate {
    public SetupStringMatcher(SetupStringProvider strings, SetupStringKey key) {
        this.strings = strings;
        this.key = key;
    }

    @Override
    public final boolean test(int index) {
        SetupStringProvider strings = this.strings;
        SetupStringKey key = this.key;
        return strings.troubleshootingKeys[index].equals(key);
    }

    public final SetupStringProvider strings;
    public final SetupStringKey key;
}
