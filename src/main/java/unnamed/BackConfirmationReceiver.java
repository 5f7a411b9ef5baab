package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the answer of the wizard's back-confirmation dialog. The dialog is closed either way;
 * only the confirming action (1) goes on with the default back handling.
 */
final class BackConfirmationReceiver extends BroadcastReceiver {
    private final BaseWizardActivity activity;

    BackConfirmationReceiver(BaseWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int action = intent.getIntExtra("tapped-action-key", -1);
        activity.unregisterBackConfirmation();
        activity.backConfirmationShown = false;
        if (action == 1) {
            activity.superOnBackPressed();
        }
    }
}
