/*
 * Ends a Wi-Fi switch the same way on success or error: it dismisses the progress, stops the
 * network helper, then opens help with the topic and context the activity saved beforehand.
 */
package unnamed;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

public final class WifiSwitchCallback implements ConnectionListener {
    final DeviceSetupActivity activity;

    public WifiSwitchCallback(DeviceSetupActivity deviceSetupActivity) {
        this.activity = deviceSetupActivity;
    }

    @Override
    public final void onConnected() {
        finishWifiSwitch();
    }

    @Override
    public final void onError(int i) {
        LogBuilder logRecord = DeviceSetupActivity.logger.newEntry().withSiteId(412);
        // A failed switch is logged with its error code but still leads to the help page.
        logRecord.log("Switching to Wi-Fi network failed (error: %d), launching help anyways", i);
        finishWifiSwitch();
    }

    public final void finishWifiSwitch() {
        this.activity.dismissProgress();
        this.activity.networkHelper.stop();
        DeviceSetupActivity deviceSetupActivity = this.activity;
        deviceSetupActivity.launchHelp(deviceSetupActivity.pendingHelpTopic, deviceSetupActivity.pendingHelpContext);
        DeviceSetupActivity deviceSetupActivity2 = this.activity;
        // Both pending fields are cleared after launchHelp, so a later switch does not start with
        // stale values.
        deviceSetupActivity2.pendingHelpContext = null;
        deviceSetupActivity2.pendingHelpTopic = null;
    }
}
