/*
 * Captures the dialog's positive button once the dialog is shown, hands it to the fragment, and
 * re-applies the fragment's stored button action.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class CastLogDialogShowListener implements DialogInterface.OnShowListener {
    public final CastLogDialogFragment dialogFragment;
    public final AlertDialog dialog;

    public CastLogDialogShowListener(CastLogDialogFragment castLogDialogFragment, AlertDialog alertDialog) {
        dialogFragment = castLogDialogFragment;
        dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogFace) {
        // AlertDialog.getButton is only usable after show, which is why the fragment cannot look
        // the button up in onCreateDialog.
        dialogFragment.actionButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Applies any action recorded while the button was still null.
        dialogFragment.updateButton(dialogFragment.buttonAction);
    }
}
