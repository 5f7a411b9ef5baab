package unnamed;

/**
 * Adds no methods. It is passed as the (unused) event source, as in injectFragment.
 */
public final class EmptyListener {
}
