/*
 * Supplier that always returns Boolean.FALSE, shared through the INSTANCE singleton.
 */
package unnamed;

import java.util.function.Supplier;

final class FalseSupplier implements Supplier {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
    }

    @Override
    public final Object get() {
        return Boolean.FALSE;
    }
}
