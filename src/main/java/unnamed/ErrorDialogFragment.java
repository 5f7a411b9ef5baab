/*
 * Supplies the dialog stored in its public field, forwarding cancel events to an optional
 * listener. The fallback dialog is built at most once per fragment and then reused.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A dialog fragment that shows a given dialog, or an empty alert dialog if none was set.
 */
public final class ErrorDialogFragment extends DialogFragment {
	
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;
    private Dialog defaultDialog;
    
    @Override
    public final void onCancel(DialogInterface di) {
        if (cancelListener != null) {
        	cancelListener.onCancel(di);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog a = dialog;
        // With no dialog set, dialog display is turned off. The fallback needs an attached
        // activity, which checkNotNull enforces.
        if (dialog == null) {
            setShowsDialog(false);
            if (defaultDialog == null) {
                Activity activity = getActivity();
                CommonUtil.checkNotNull(activity);
                defaultDialog = new AlertDialog.Builder(activity).create();
            }
            a = defaultDialog;
        }
        return a;
    }
}
