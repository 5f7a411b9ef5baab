package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistent key/value store of the data layer (ModuleProvider kind 4 hands it to StorageClient).
 * Each value keeps the time it expires at; expired entries are dropped when the store is loaded.
 * Values are kept in the application's private preferences, so they survive a restart.
 */
public final class ContextStorage {
    private static final String PREFS_NAME = "data_layer_store";
    private static final String EXPIRY_SUFFIX = "\u0000expires";

    public final Context context;
    private SharedPreferences prefs;

    public ContextStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /** Stores the values, each to be kept until expiresAt (wall-clock milliseconds). */
    public final void save(Map<String, String> values, long expiresAt) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
            editor.putLong(entry.getKey() + EXPIRY_SUFFIX, expiresAt);
        }
        editor.apply();
    }

    /** The stored values that have not expired; expired ones are removed. */
    public final Map<String, String> load() {
        long now = System.currentTimeMillis();
        SharedPreferences store = prefs();
        Map<String, String> result = new HashMap<>();
        SharedPreferences.Editor editor = null;
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.endsWith(EXPIRY_SUFFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            long expiresAt = store.getLong(key + EXPIRY_SUFFIX, Long.MAX_VALUE);
            if (expiresAt <= now) {
                if (editor == null) {
                    editor = store.edit();
                }
                editor.remove(key).remove(key + EXPIRY_SUFFIX);
            } else {
                result.put(key, (String) entry.getValue());
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }

    /** Removes every value whose key starts with the prefix. */
    public final void clearKeysWithPrefix(String prefix) {
        SharedPreferences store = prefs();
        SharedPreferences.Editor editor = store.edit();
        for (String key : store.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
