package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission state, and the "already requested" flag kept for each permission in the
 * app's preferences under the key that resolvePermission gives.
 */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The preferences key of the flag that records that permission was requested once. */
    public static String resolvePermission(String permission) {
        return permission;
    }

    /** Same as hasPermission (HomeSetupPermissionFragment's name). */
    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    /** Same as resolvePermission (HomeSetupPermissionFragment's name). */
    public static String requestedKey(String permission) {
        return resolvePermission(permission);
    }

    /** The preferences that hold the requested flags. */
    public static SharedPreferences getPreferences(Context context) {
        return PrefsProvider.getPrefs(context);
    }
}
