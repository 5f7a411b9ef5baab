package unnamed;

/**
 * A device's answer about its connection: its connection state (first) and whether the setup goes
 * on with a further step (second). ConnectionInfoTask hands it on as a DescriptorPair.
 */
final class ConnectionDescriptor {
    public final ConnectionMode first;
    public final boolean second;

    ConnectionDescriptor(ConnectionMode first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
