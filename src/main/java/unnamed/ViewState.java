package unnamed;

/**
 * Constants are declared in progression order, so ordinal and compareTo follow NO_VIEW, STARTING,
 * STARTED.
 */
public enum ViewState {
    NO_VIEW,
    STARTING,
    STARTED
}
