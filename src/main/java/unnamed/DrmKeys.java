/*
 * Holds one shared ThreadProvider instance, created when the class loads.
 */
package unnamed;

public final class DrmKeys {
    public static final ThreadProvider DRM_KEY = new ThreadProvider(16);
}
