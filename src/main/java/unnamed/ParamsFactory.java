/*
 * Builds a new ProviderPair on each create call from the two factories given at construction, with
 * its last two slots null.
 */
package unnamed;

public final class ParamsFactory implements Supplier3 {
    private final Factory first;
    private final Factory second;

    public ParamsFactory(Factory factory, Factory factory2) {
        this.first = factory;
        this.second = factory2;
    }

    @Override
    public final ProviderPair create() {
        Factory factory = this.first;
        Factory factory2 = this.second;
        return new ProviderPair(factory, factory2, null, null);
    }
}
