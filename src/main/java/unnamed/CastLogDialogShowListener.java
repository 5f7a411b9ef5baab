package unnamed;

import android.content.DialogInterface;

public final class CastLogDialogShowListener implements DialogInterface.OnShowListener {
    public final CastLogDialogFragment dialogFragment;
    public final ep dialog;

    public CastLogDialogShowListener(CastLogDialogFragment castLogDialogFragment, ep alertDialog) {
        dialogFragment = castLogDialogFragment;
        dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogFace) {
        // The button exists only after the dialog is shown, so it is captured here and the last
        // requested action is then applied to it.
        dialogFragment.actionButton = dialog.a.i;
        dialogFragment.updateButton(dialogFragment.buttonAction);
    }
}
