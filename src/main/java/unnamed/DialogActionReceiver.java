/*
 * Reacts to captive-portal dialog broadcasts by moving the setup activity into or out of its
 * captive-portal flow, based on the action number in the tapped-action-key extra. Actions 1 and 3
 * enter the flow. For a Bluetooth device they disable the current connection, then either join the
 * pending network or request a playback test. Action 2 leaves the flow and clears the portal, and
 * action 4 leaves it, removes the relogin fragment and shows step 8. All state changed here lives
 * on the activity and its setup fragment.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

public final class DialogActionReceiver extends BroadcastReceiver {
    final DeviceSetupActivity activity;

    public DialogActionReceiver(DeviceSetupActivity deviceSetupActivity) {
        this.activity = deviceSetupActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1 and ends in the default branch, which logs a warning with
        // that value.
        int intExtra = intent.getIntExtra("tapped-action-key", -1);
        switch (intExtra) {
            case 1:
                this.activity.inCaptivePortalFlow = true;
                ScriptEnvironment scriptEnvironment = this.activity.eventLogger;
                SetupEvent event = this.activity.eventFactory.createEvent(521);
                DeviceSession deviceSession = this.activity.deviceSession;
                // Logs 0 when flag 10 was already set, 1 otherwise
                event.setValue((deviceSession.values != null && Boolean.TRUE.equals(deviceSession.values.get(10)) ? 1 : 0) ^ 1);
                event.setupExtension = this.activity.getSetupExtension();
                scriptEnvironment.logTimedEvent(event);
                // The flag is set only after the check above has read it, so a session with no
                // values or an unset flag logs 1, and every later pass logs 0.
                this.activity.deviceSession.putValue(10, true);
                // On the Bluetooth path the device info address is set to a fixed value and the
                // current connection is disabled before the network step.
                if (this.activity.setupFragment.hasBluetoothDevice()) {
                    this.activity.getDeviceInfo().ipAddress = "192.168.255.249";
                    this.activity.setupFragment.getConnection().disable();
                    DeviceSetupActivity deviceSetupActivity = this.activity;
                    String str = deviceSetupActivity.pendingNetworkName;
                    // With a pending network name it joins that network and then warns; with none
                    // it only requests a playback test.
                    if (str != null) {
                        deviceSetupActivity.setupFragment.joinNetwork(str, deviceSetupActivity.pendingNetworkType);
                        this.activity.setupFragment.warnNotInNatState();
                        return;
                    }
                    deviceSetupActivity.setupFragment.requestPlaybackTest(true);
                    return;
                }
                this.activity.setupFragment.warnNotInNatState();
                return;
            case 2:
                DeviceSetupActivity deviceSetupActivity2 = this.activity;
                ScriptEnvironment scriptEnvironment2 = deviceSetupActivity2.eventLogger;
                SetupEvent event2 = deviceSetupActivity2.eventFactory.createEvent(521);
                // Value 2 records this choice in event 521, alongside the 0 or 1 logged by action
                // 1.
                event2.setValue(2);
                event2.setupExtension = this.activity.getSetupExtension();
                scriptEnvironment2.logTimedEvent(event2);
                this.activity.updateCaptivePortal(null);
                this.activity.inCaptivePortalFlow = false;
                return;
            case 3:
                this.activity.inCaptivePortalFlow = true;
                // Unlike action 1, this path logs no event and leaves session flag 10 and the
                // device address untouched.
                this.activity.deviceSession.ready = true;
                if (this.activity.setupFragment.hasBluetoothDevice()) {
                    this.activity.setupFragment.getConnection().disable();
                    DeviceSetupActivity deviceSetupActivity3 = this.activity;
                    String str2 = deviceSetupActivity3.pendingNetworkName;
                    if (str2 == null) {
                        deviceSetupActivity3.setupFragment.requestPlaybackTest(true);
                        return;
                    }
                    deviceSetupActivity3.setupFragment.joinNetwork(str2, deviceSetupActivity3.pendingNetworkType);
                    this.activity.setupFragment.warnNotInNatState();
                    return;
                }
                this.activity.setupFragment.warnNotInNatState();
                DeviceSetupFragment2 setupState = this.activity.setupFragment;
                // Without a Bluetooth device, connectivity is polled up to a deadline 180000 ms
                // (three minutes) past the current elapsedRealtime.
                setupState.pollConnectionStatus(ConnectionMode.CHECKING_CONNECTIVITY, SystemClock.elapsedRealtime() + 180000L);
                return;
            case 4:
                DeviceSetupActivity deviceSetupActivity4 = this.activity;
                deviceSetupActivity4.inCaptivePortalFlow = false;
                Fragment fragment = deviceSetupActivity4.getSupportFragmentManager().findFragmentByTag("cpReloginFragmentTag");
                // Removal and the back-stack pop happen only when the relogin fragment is found;
                // step 8 is shown either way.
                if (fragment != null) {
                    FragmentTransaction transaction = deviceSetupActivity4.getSupportFragmentManager().beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();
                    deviceSetupActivity4.getSupportFragmentManager().popBackStack();
                }
                this.activity.showStep(8);
                return;
            default:
                LogBuilder logRecord = DeviceSetupActivity.logger.atWarning().withSite(411);
                logRecord.log("Unrecognized dialog action was encountered: %d", intExtra);
                return;
        }
    }
}
