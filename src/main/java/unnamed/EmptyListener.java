package unnamed;

/**
 * Adds no methods. It is passed where a Listener is required, as in injectFragment.
 */
public final class EmptyListener implements Listener {
}
