package unnamed;

import com.google.common.collect.ImmutableMap;

/**
 * What FactoryProvider's kind 4 (objectFactory) supplies. Nothing reads that kind; beside the
 * empty list and set of kinds 3 and 5 it gives an empty map.
 */
public final class ObjectFactoryB {
    private ObjectFactoryB() {
    }

    public static Object create() {
        return ImmutableMap.of();
    }
}
