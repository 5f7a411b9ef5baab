package unnamed;

/**
 * Settings of the app's Cronet network engine (ProviderFactory's network-engine kind reads them
 * when present): whether the HTTP cache is on, kept on disk (otherwise an on-disk cache without
 * HTTP data, Cronet's mode 2), its directory under the cache dir and its size, and whether a
 * failed engine build may be retried with the defaults.
 */
public final class CronetSettings {
    private final boolean enabled;
    private final boolean diskCache;
    private final String cacheDirectoryName;
    private final long maxSize;
    private final boolean fallbackAllowed;

    public CronetSettings(boolean enabled, boolean diskCache, String cacheDirectoryName, long maxSize,
            boolean fallbackAllowed) {
        this.enabled = enabled;
        this.diskCache = diskCache;
        this.cacheDirectoryName = cacheDirectoryName;
        this.maxSize = maxSize;
        this.fallbackAllowed = fallbackAllowed;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isDiskCache() {
        return diskCache;
    }

    public final String getCacheDirectoryName() {
        return cacheDirectoryName;
    }

    public final long getMaxSize() {
        return maxSize;
    }

    public final boolean isFallbackAllowed() {
        return fallbackAllowed;
    }
}
