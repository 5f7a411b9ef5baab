package unnamed;

public final class StateHolder {
    public static volatile CertListBuilder compositionCache;
    public static volatile BootstrapEventLogger assetCache;
    private static int refCount = 0;

    /** Decrements the reference count without letting it drop below zero. */
    public static void release() {
        int i = refCount;
        // Releases at zero are ignored, so unmatched calls cannot push the count below zero.
        if (i > 0) {
            refCount = i - 1;
        }
    }
}
