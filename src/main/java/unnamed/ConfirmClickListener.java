/*
 * Turns one dialog button click into an action on the object that built the dialog, chosen by a
 * kind number fixed at construction. Each kind expects its own target type: 0 and 2 a
 * DeviceSetupActivity, 1 a CastLogDialogFragment, 3 a SetupHostActivity, 4 a
 * ConfirmDialogFragment, and 5, 6 and every other value an ActionDialogFragment. onClick casts
 * target to the type its kind expects, so a mismatched pair fails with a ClassCastException.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick and must match the type stored in target.
     */
    private final int actionId;
    public final Object target;

    public ConfirmClickListener(CastLogDialogFragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public ConfirmClickListener(SetupHostActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public ConfirmClickListener(ConfirmDialogFragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public ConfirmClickListener(ActionDialogFragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    public ConfirmClickListener(DeviceSetupActivity target, int actionId) {
        // Leaves the selected value null, since kinds other than 0 read no value.
        this(target, actionId, null);
    }

    /**
     * Over the setup activity with the value the dialog selected (kind 0 sends it to the device).
     * The activity keeps no selection of its own, so the dialog hands the value in here.
     */
    public ConfirmClickListener(DeviceSetupActivity target, int actionId, String selectedValue) {
        this.actionId = actionId;
        this.target = target;
        this.selectedValue = selectedValue;
    }

    /** The value the dialog selected (kind 0); null for the other kinds. */
    private String selectedValue;

    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonType) {
        switch (actionId) {
            case 0:
                final DeviceSetupActivity deviceSetupActivity = (DeviceSetupActivity) target;
                String selectedValue = this.selectedValue;
                // One-entry sparse array holding the selected value under key 4; a null selection
                // is stored as null.
                SparseArray sparseArray = new SparseArray(1);
                sparseArray.put(4, (Object) selectedValue);
                // The dialog flag is cleared and the activity state refreshed before discovery
                // stops and the value is sent.
                deviceSetupActivity.dialogPending = false;
                deviceSetupActivity.refreshState();
                DeviceSetupFragment2 setupState = deviceSetupActivity.setupFragment;
                setupState.stopDiscovery();
                // The connection is fetched before setActiveConnection runs, so onSparseData goes
                // to the object getConnection returned at that point, with an ActionCallback of
                // kind 0 on the setup state.
                BrightnessControl connection = setupState.getConnection();
                setupState.setActiveConnection(setupState.connection);
                connection.onSparseData(sparseArray, setupState.deviceConfiguration, new ActionCallback(setupState, 0));
                return;
            case 1:
                CastLogDialogFragment castLogDialogFragment = (CastLogDialogFragment) target;
                // The tapped button is ignored: the broadcast carries the fragment's own
                // buttonAction, and the local broadcast manager keeps it inside this process.
                buttonType = castLogDialogFragment.buttonAction;
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(castLogDialogFragment.requireContext());
                Intent intent = new Intent("cast-log-response-action");
                intent.putExtra("cast-log-response-key", buttonType);
                broadcastManager.sendBroadcast(intent);
                return;
            case 2:
                ((DeviceSetupActivity) target).finishWithResult(0, null);
                return;
            case 3:
                ((SetupHostActivity) target).finish();
                return;
            case 4:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) target;
                // Opens this app's details page in system settings; request code 101 lets the
                // activity recognise the return in onActivityResult.
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", confirmDialogFragment.requireActivity().getPackageName(), null));
                confirmDialogFragment.requireActivity().startActivityForResult(intent2, 101);
                return;
            case 5:
                ActionDialogFragment dialogFactory = (ActionDialogFragment) target;
                buttonType = dialogFactory.params.positiveButtonTapId;
                // A tap id of -1 means the button has no action, so nothing is logged or handled;
                // otherwise the analytics value is logged before the action runs.
                if (buttonType != -1) {
                    dialogFactory.logResult(dialogFactory.params.positiveButtonAnalyticsEventValueId);
                    dialogFactory.handleAction(buttonType);
                    return;
                }
                return;
            case 6:
                ActionDialogFragment dialogFactory2 = (ActionDialogFragment) target;
                if (dialogFactory2.params.negativeButtonTapId != -1) {
                    dialogFactory2.logResult(dialogFactory2.params.negativeButtonAnalyticsEventValueId);
                    dialogFactory2.handleAction(dialogFactory2.params.negativeButtonTapId);
                    return;
                }
                return;
            default:
                // Any other kind logs and handles the raw button type itself, for example
                // DialogInterface.BUTTON_POSITIVE (-1), with no lookup in the fragment's params.
                ActionDialogFragment dialogFactory3 = (ActionDialogFragment) target;
                dialogFactory3.logResult(buttonType);
                dialogFactory3.handleAction(buttonType);
                return;
        }
    }
}
