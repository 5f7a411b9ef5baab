/*
 * Closes the setup activity once a launched activity returns, first starting the intent it sent
 * back if there is one; onResult receives the result object from the activity-result callback.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

public final class ActivityResultHandler {
    public final DeviceSetupActivity activity;

    public ActivityResultHandler(DeviceSetupActivity deviceSetupActivity) {
        this.activity = deviceSetupActivity;
    }

    public final void onResult(Object obj) {
        DeviceSetupActivity deviceSetupActivity = this.activity;
        ActivityResult activityResultData = (ActivityResult) obj;
        Intent intent = activityResultData.getData();
        // Only a RESULT_OK (-1) result carrying a data intent is started; a cancel, or an OK with
        // no data, just finishes.
        if (!(intent == null || activityResultData.getResultCode() != -1)) {
            deviceSetupActivity.startActivity(intent);
        }
        deviceSetupActivity.finish();
    }
}
