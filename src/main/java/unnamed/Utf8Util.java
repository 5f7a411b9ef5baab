package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * Static helpers shared by the request and graph code. An instance carries nothing; the module
 * graph hands one out as a placeholder.
 */
public final class Utf8Util {
    public Utf8Util() {
    }

    /**
     * Marks a log argument as computed only when the message is written; the supplier itself is
     * the argument.
     */
    public static Object logLazily(Object supplier) {
        return supplier;
    }

    /** The installed package's info, or null when it is not installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static HashMap newHashMapWithCapacity(int capacity) {
        return new HashMap(capacity);
    }
}
