package unnamed;

/**
 * The shared cache of the tag container's service (one per process): what QueueHolder drops
 * when the system is low on memory. This app's container keeps nothing in it, so clearing has
 * nothing to free.
 */
public final class ServiceDefaults implements TrimmableCache {
    private static ServiceDefaults instance;

    private ServiceDefaults() {
    }

    /** The process-wide instance, made on first use. */
    public static synchronized ServiceDefaults create() {
        if (instance == null) {
            instance = new ServiceDefaults();
        }
        return instance;
    }

    @Override
    public final void clear() {
    }
}
