/*
 * Holds one static ThreadProvider, created when the class first loads.
 */
package unnamed;

public final class SetupConstants {
    public static final ThreadProvider SHARED_EXECUTOR = new ThreadProvider(8);
}
