/*
 * Holds a single process-wide ThreadProvider created with argument 4.
 */
package unnamed;

public final class SharedInstances {
    public static final ThreadProvider sharedInstance = new ThreadProvider(4);
}
