package unnamed;

/**
 * The answer of a connection-info request: whether the setup goes on with a further step
 * (first), and the device's connection state (second).
 */
public final class DescriptorPair {
    public final boolean first;
    public final Object second;

    public DescriptorPair(boolean first, Object second) {
        this.first = first;
        this.second = second;
    }
}
