package unnamed;

import android.content.Intent;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

/**
 * Closes the setup activity once a launched activity reports back.
 */
public final class ActivityResultHandler implements ResultListener3 {
    public final DeviceSetupActivity activity;

    public ActivityResultHandler(DeviceSetupActivity deviceSetupActivity) {
        this.activity = deviceSetupActivity;
    }

    @Override
    public final void onResult(Object obj) {
        DeviceSetupActivity deviceSetupActivity = this.activity;
        ActivityResultData activityResultData = (ActivityResultData) obj;
        Intent intent = activityResultData.data;
        // The returned intent is started only for RESULT_OK (-1) with non-null data. The activity
        // finishes in every case.
        if (!(intent == null || activityResultData.resultCode != -1)) {
            deviceSetupActivity.startActivity(intent);
        }
        deviceSetupActivity.finish();
    }
}
