/*
 * Routes dialog button broadcasts to the setup activity's current page by the value in
 * tapped-action-key, then always tells the activity the dialog was handled. A value of -3 does
 * nothing, and -2 makes a page fragment exit its flow before the negative action. Any other value
 * goes to an IndexCallback page, or else to the activity's other-action handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

public final class TappedActionReceiver extends BroadcastReceiver {
    final DeviceSetupActivity activity;

    public TappedActionReceiver(DeviceSetupActivity deviceSetupActivity) {
        this.activity = deviceSetupActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int intExtra = intent.getIntExtra("tapped-action-key", -1);
        switch (intExtra) {
            case -3:
                break;
            case -2:
                Fragment fragment = this.activity.getCurrentFragment();
                if (fragment instanceof AbstractPageFragment) {
                    ((AbstractPageFragment) fragment).exitFlow();
                }
                // The activity-level handlers run only while isActive reports true; otherwise only
                // the page and onDialogHandled see the tap.
                if (this.activity.isActive()) {
                    DeviceSetupActivity.onNegativeAction(this.activity);
                    break;
                }
                break;
            default:
                Fragment fragment2 = this.activity.getCurrentFragment();
                // A missing extra reads as -1, takes this branch and is passed on as an index.
                if (fragment2 == null || !(fragment2 instanceof IndexCallback)) {
                    if (this.activity.isActive()) {
                        DeviceSetupActivity.onOtherAction(this.activity);
                        break;
                    }
                } else {
                    ((IndexCallback) fragment2).setIndex(intExtra);
                    break;
                }
                break;
        }
        this.activity.onDialogHandled();
    }
}
