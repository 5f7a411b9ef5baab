// Stand-in for the support library's dialog fragment (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.app.Dialog;

/** ad(allowStateLoss) dismisses the dialog it shows. */
public class DialogHost {
    public Dialog dialog;

    public void ad(boolean allowStateLoss) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
