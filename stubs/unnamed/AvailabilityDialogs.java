// Stand-in for the Play services availability dialogs (GoogleApiAvailability, closed host code): only the members the app calls.
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Tells the user when Play services is missing or out of date. Play services cannot be installed
 * or updated on this device, so the dialog only informs.
 */
public final class AvailabilityDialogs {
    public static final AvailabilityDialogs instance = new AvailabilityDialogs();

    private AvailabilityDialogs() {
    }

    /** Returns whether a dialog was shown. */
    public boolean showErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        android.app.Dialog dialog = PlayServicesAvailability.getErrorDialog(activity, errorCode, requestCode, cancelListener);
        if (dialog == null) {
            return false;
        }
        dialog.show();
        return true;
    }
}
