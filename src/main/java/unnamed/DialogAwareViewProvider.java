/*
 * Resolves views for a fragment that may be shown as a dialog. Lookups go to the parent
 * ViewProvider while it is attached, otherwise to the host's Dialog, and return null when neither
 * is available.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DialogAwareViewProvider extends ViewProvider {
    final ViewProvider parentProvider;
    final SupportFragment dialogHost;

    public DialogAwareViewProvider(SupportFragment host, ViewProvider viewProvider) {
        this.dialogHost = host;
        this.parentProvider = viewProvider;
    }

    @Override
    public final View findViewById(int i) {
        ViewProvider a = this.parentProvider;
        if (a.isAttached()) {
            return a.findViewById(i);
        }
        Dialog dialog = this.dialogHost.dialog;
        if (dialog != null) {
            return dialog.findViewById(i);
        }
        return null;
    }

    @Override
    public final boolean isAttached() {
        // Counts as attached while the dialog is showing, even if the parent provider is not.
        if (this.parentProvider.isAttached() || this.dialogHost.dialogShowing) {
            return true;
        }
        return false;
    }
}
