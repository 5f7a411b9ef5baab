/*
 * Exposes one shared ThreadProvider constant, created at class load.
 */
package unnamed;

public final class FetchKeys {
    public static final ThreadProvider FETCH_KEY = new ThreadProvider(19);
}
