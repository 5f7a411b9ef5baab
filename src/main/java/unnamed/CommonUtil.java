package unnamed;

import android.content.Context;

/**
 * Null checks and context checks of the logging and dialog code.
 */
public final class CommonUtil {
    public CommonUtil(int[] unused) {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Whether the context is a restricted one (see Context.isRestricted). */
    public static boolean isRestricted(Context context) {
        return context.isRestricted();
    }
}
