/*
 * Supplier whose get first runs the wrapped factory, which must be a SessionFactory, then returns
 * a new Preconditions2 built with null.
 */
package unnamed;

public final class FactoryDelegate implements Supplier3 {
    private final Factory factoryProvider;

    @Override
    public final Preconditions2 get() {
        ((SessionFactory) this.factoryProvider).get();
        return new Preconditions2(null);
    }

    public FactoryDelegate(Factory factoryProvider) {
        this.factoryProvider = factoryProvider;
    }
}
