// Stand-in for Play services availability checks (GoogleApiAvailability, closed host code): only
// the members the app calls.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Whether Play services is installed and new enough. By default it is not installed; a phone with
 * it sets installedVersion (or -DplayServicesVersion=...), e.g. for the Vision stand-in over ZXing.
 */
public final class PlayServicesAvailability {
    /** Status code of a device without Play services. */
    public static final int SERVICE_MISSING = 1;
    /** Status code of a Play services older than asked for. */
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    /** The Play services version on this phone; 0 when it is not installed. */
    public static int installedVersion = Integer.getInteger("playServicesVersion", 0);

    private PlayServicesAvailability() {
    }

    public static boolean isInstalled() {
        return installedVersion != 0;
    }

    /** 0 when Play services of at least minVersion is usable, else an error status. */
    public static int checkAvailability(Context context, int minVersion) {
        if (installedVersion == 0) {
            return SERVICE_MISSING;
        }
        return installedVersion >= minVersion ? 0 : SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * A dialog telling the user that Play services is missing, or null for status 0. The dialog
     * only informs; cancelling it reaches onCancel.
     */
    public static Dialog getErrorDialog(Activity activity, int status, int requestCode, DialogInterface.OnCancelListener onCancel) {
        if (status == 0) {
            return null;
        }
        return new AlertDialog.Builder(activity)
            .setMessage("Google Play services is not available on this device.")
            .setPositiveButton(android.R.string.ok, null)
            .setOnCancelListener(onCancel)
            .create();
    }

    /** True while Play services is being updated, so the error may clear by itself. */
    public static boolean isPossiblyUpdating(Context context, int status) {
        return false;
    }
}
