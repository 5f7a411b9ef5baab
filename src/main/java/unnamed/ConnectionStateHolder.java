package unnamed;

/**
 * What a connection to a device group is built from: the application context provider and the
 * executor the connection runs its work on.
 */
public final class ConnectionStateHolder {
    public final Factory contextProvider;
    public final Object dependency;

    public ConnectionStateHolder(Factory contextProvider, Object dependency, byte[] unused) {
        this.contextProvider = contextProvider;
        this.dependency = dependency;
    }
}
