package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final SupportFragment owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SupportFragment supportFragment = this.owner;
        Dialog dialog = supportFragment.dialog;
        if (dialog != null) {
            supportFragment.onCancel(dialog);
        }
    }

    public DialogCancelListener(SupportFragment owner) {
        this.owner = owner;
    }
}
