/*
 * Static helpers that return their argument after checking it, so a check can sit inline in an
 * assignment, and that write warnings and info lines to the Android log under one fixed tag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * Argument checks and log output of the tag container code (hit dispatch, container loading).
 */
public final class CommonUtils {
    private static final String TAG = "GoogleTagManager";

    private CommonUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one throws
        // here.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
