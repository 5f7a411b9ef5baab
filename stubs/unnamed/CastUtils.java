// Stand-in for the Play services Cast internal utilities (closed host code): only the members the app calls.
package unnamed;

import org.json.JSONObject;

/**
 * Equality and JSON helpers of the Cast classes.
 */
public final class CastUtils {
    private CastUtils() {
    }

    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The string under the key, or null when the key is absent or holds null. */
    public static String optStringOrNull(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key, null);
    }
}
