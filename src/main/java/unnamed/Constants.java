/*
 * Holds one ThreadProvider, created at class load and shared through SHARED_QUEUE.
 */
package unnamed;

public final class Constants {
    public static final ThreadProvider SHARED_QUEUE = new ThreadProvider(3);
}
