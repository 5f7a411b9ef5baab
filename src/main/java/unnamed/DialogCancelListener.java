/*
 * Forwards a dialog cancel to the owning DialogFragment's onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogFragment owner;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment supportFragment = this.owner;
        Dialog dialog = supportFragment.getDialog();
        // Passes the fragment's own current dialog, not the interface it received; when no dialog
        // is attached, the cancel is dropped.
        if (dialog != null) {
            supportFragment.onCancel(dialog);
        }
    }

    public DialogCancelListener(DialogFragment owner) {
        this.owner = owner;
    }
}
