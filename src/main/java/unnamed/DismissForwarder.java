package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

final class DismissForwarder implements DialogInterface.OnDismissListener {
    final DialogFragment fragment;

    public DismissForwarder(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    /**
     * Acts only when the fragment's dialog is set, and passes that dialog on rather than the
     * interface received here.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialogFragment.onDismiss(dialog);
        }
    }
}
