/*
 * Holds shared Clearcut settings. A sampling-rules flag store is built once at class load, and a
 * few static caches start empty or null. Each instance keeps the application context and runs
 * ContextInitializer with it when that context is non-null.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class ClearcutConfig implements ClearcutConfigProvider {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final FlagStore SAMPLING_RULES;

    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    static Boolean cachedFlag = null;

    static Long cachedLong = null;

    static {
        // The prefixed store is copied field by field with one extra name argument, so
        // SAMPLING_RULES differs from it only in that argument.
        FlagStore baseFlags = new FlagStore(FlagSource.contentUri()).withKeyPrefix(
                "gms:playlog:service:samplingrules_");
        SAMPLING_RULES = new FlagStore(
                baseFlags.storeName, baseFlags.contentUri, baseFlags.keyPrefix,
                "LogSamplingRulesV2__", baseFlags.skipKeys, baseFlags.cacheEnabled);
    }

    public final Context context;

    public ClearcutConfig(Context context) {
        this.context = context.getApplicationContext();
        if (this.context != null) {
            ContextInitializer.initialize(this.context);
        }
    }
}
