// Stand-in for Play services availability checks (GoogleApiAvailability, closed host code): only
// the members the app calls.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Whether Play services is installed and new enough. By default it is not installed; a test sets
 * installed to stand for a phone that has it.
 */
public final class PlayServicesAvailability {
    public static volatile boolean installed;

    /** Status code of a device without Play services. */
    public static final int SERVICE_MISSING = 1;

    private PlayServicesAvailability() {
    }

    /** 0 when Play services of at least minVersion is usable, else an error status. */
    public static int checkAvailability(Context context, int minVersion) {
        return installed ? 0 : SERVICE_MISSING;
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
