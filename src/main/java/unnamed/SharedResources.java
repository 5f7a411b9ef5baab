/*
 * Holds one static ThreadProvider, built with argument 2 and shared through this field.
 */
package unnamed;

public final class SharedResources {
    public static final ThreadProvider sharedRetryPolicy = new ThreadProvider(2);
}
