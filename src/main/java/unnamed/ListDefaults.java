package unnamed;

import java.util.Collections;

/**
 * Default contributions to the app graph's set bindings: EMPTY adds no element (a provider of an
 * empty collection), so the set is empty unless another binding contributes.
 */
public final class ListDefaults {
    public static final ConstantFactory EMPTY = ConstantFactory.of(Collections.emptySet());

    private ListDefaults() {
    }
}
