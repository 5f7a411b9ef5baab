package unnamed;

/**
 * A marker record (queued by the setup engine when a state change has no listener yet). It also
 * holds the graph's empty-map binding.
 */
final class Defaults {
    /** Binding of the empty map of defaults. */
    public static final Factory EMPTY = ConstantFactory.of(java.util.Collections.emptyMap());

    public Defaults() {
    }
}
