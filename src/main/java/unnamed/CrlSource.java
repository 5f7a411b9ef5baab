package unnamed;

/**
 * Store of the Cast device-certificate revocation list: the bundle, fetched or read from the
 * cache when needed, and a refresh that brings both parts up to date.
 */
public interface CrlSource {
    CrlBundle getCrlBundle();

    void refresh();

    /** Brings the list up to date (the start-up load). */
    default void load() {
        refresh();
    }
}
