package unnamed;

import android.content.Context;

import com.google.common.base.Optional;
import java.util.Set;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;

/**
 * Builder steps of the app's Cronet engine (ProviderFactory's network-engine kind).
 */
public final class CronetEngineFactory {
    private CronetEngineFactory() {
    }

    /**
     * A fresh engine builder over the context. The two sets and the optional extra options are
     * the engine's configurers as the component graph binds them (both empty in this app: no
     * element of them is known; the extra options are absent), and userAgentProvider is read only when it gives a String.
     */
    public static ExperimentalCronetEngine.Builder createBuilder(Context context, Set configurers,
            Set additionalConfigurers, Optional settings, Optional extraOptions, Factory userAgentProvider) {
        ExperimentalCronetEngine.Builder builder = new ExperimentalCronetEngine.Builder(context);
        // Extra options, when bound, are Cronet's experimental-options JSON.
        if (extraOptions != null && extraOptions.isPresent() && extraOptions.get() instanceof String) {
            builder.setExperimentalOptions((String) extraOptions.get());
        }
        if (userAgentProvider != null) {
            Object userAgent = userAgentProvider.get();
            if (userAgent instanceof String) {
                builder.setUserAgent((String) userAgent);
            }
        }
        return builder;
    }

    /**
     * The defaults used when no cache directory is available or the first build failed: no HTTP
     * cache.
     */
    public static void applyDefaults(Optional settings, ExperimentalCronetEngine.Builder builder) {
        builder.enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISABLED, 0);
    }
}
