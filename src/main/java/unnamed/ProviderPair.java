package unnamed;

/**
 * The two bindings a local connection is built from: the context provider and the connection's
 * dependency.
 */
public final class ProviderPair {
    public final Factory contextProvider;
    public final Factory dependency;

    public ProviderPair(Factory contextProvider, Factory dependency, byte[] unused, byte[] unused2) {
        this.contextProvider = contextProvider;
        this.dependency = dependency;
    }
}
