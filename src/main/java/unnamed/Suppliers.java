package unnamed;

import java.util.Collections;

/** Shared bindings of the hand-written graph. */
public final class Suppliers {
    /**
     * The binding of an empty set: what a set binding with no contributions hands out. Read as a
     * ConstantFactory (DependencyProvider kind 9, DeviceManagerFactory).
     */
    public static final ConstantFactory EMPTY = ConstantFactory.of(Collections.emptySet());

    private Suppliers() {
    }
}
