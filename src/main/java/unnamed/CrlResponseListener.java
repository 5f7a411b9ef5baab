/*
 * Stores a delivered CrlBundle in the owning CrlCacheManager and writes it to the bundle cache
 * file; saveCache skips the write while the manager has no JSON response yet.
 */
package unnamed;

import com.android.volley.Response;

public final class CrlResponseListener implements Response.Listener {
    public final CrlCacheManager cacheManager;


    @Override
    public final void onResponse(Object obj) {
        this.cacheManager.crlBundle = (CrlBundle)obj;
        this.cacheManager.saveCache(false);
    }

    public CrlResponseListener(CrlCacheManager crlCacheManager) {
        this.cacheManager = crlCacheManager;
    }
}
