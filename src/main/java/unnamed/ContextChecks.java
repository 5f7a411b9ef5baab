package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks on the running device. isSupported tells HomeSetupPermissionFragment whether its
 * location-permission step applies here; when it does not, the step is skipped as passed.
 * The original test is not known: this one says the step applies whenever the device has
 * location hardware of any kind (the permission is what Wi-Fi scan results need), so on a
 * normal phone the step always runs.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    public static boolean isSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager == null || packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION);
    }
}
