/*
 * Holds one process-wide ThreadProvider, built with argument 10, shared through a static field.
 */
package unnamed;

public final class Caches
{
    public static final ThreadProvider sharedCache = new ThreadProvider(10);
}
