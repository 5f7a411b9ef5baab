package unnamed;

public final class CrlResponseListener implements ResponseListener {
    public final CrlCacheManager cacheManager;


    @Override // unnamed.ResponseListener
    public final void onBundleLoaded(Object obj) {
        // The bundle must be stored first, because saveCache(false) writes crlBundle. It still
        // returns early while lastResponse is null.
        this.cacheManager.crlBundle = (CrlBundle)obj;
        this.cacheManager.saveCache(false);
    }

    public CrlResponseListener(CrlCacheManager crlCacheManager) {
        this.cacheManager = crlCacheManager;
    }
}
