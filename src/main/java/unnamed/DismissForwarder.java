package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

final class DismissForwarder implements DialogInterface.OnDismissListener {
    final bk fragment;

    public DismissForwarder(bk dialogFragment) {
        this.fragment = dialogFragment;
    }

    /**
     * Acts only when the fragment's c_2 dialog is set, and passes that dialog on rather than the
     * interface received here.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        bk dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.c_2;
        if (dialog != null) {
            dialogFragment.onDismiss(dialog);
        }
    }
}
