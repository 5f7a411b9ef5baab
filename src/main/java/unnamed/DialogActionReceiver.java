package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

/**
 * Handles captive-portal dialog choices sent under "tapped-action-key". A missing extra yields -1
 * and reaches the default branch.
 */
public final class DialogActionReceiver extends BroadcastReceiver {
    final DeviceSetupActivity activity;

    public DialogActionReceiver(DeviceSetupActivity deviceSetupActivity) {
        this.activity = deviceSetupActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int intExtra = intent.getIntExtra("tapped-action-key", -1);
        switch (intExtra) {
            case 1:
                this.activity.inCaptivePortalFlow = true;
                ScriptEnvironment scriptEnvironment = this.activity.eventLogger;
                ChipUtils event = this.activity.eventFactory.createEvent(521);
                DeviceSession deviceSession = this.activity.session;
                // Logs 0 when flag 10 was already set, 1 otherwise
                event.setValue((deviceSession.flags != null && Boolean.TRUE.equals(deviceSession.flags.get(10)) ? 1 : 0) ^ 1);
                event.setupExtension = this.activity.getSetupExtension();
                scriptEnvironment.logTimedEvent(event);
                // The flag is set after logging, so the first tap logs 1 and later taps log 0.
                this.activity.session.putValue(10, true);
                // With a Bluetooth device, the current connection is disabled first. Without one,
                // only the NAT warning is issued.
                if (this.activity.setupState.hasBluetoothDevice()) {
                    this.activity.getDeviceInfo().ipAddress = "192.168.255.249";
                    this.activity.setupState.getConnection().disable();
                    DeviceSetupActivity deviceSetupActivity = this.activity;
                    String str = deviceSetupActivity.pendingNetworkName;
                    // A pending network name takes priority over the playback test. The NAT
                    // warning follows only the join.
                    if (str != null) {
                        deviceSetupActivity.setupState.joinNetwork(str, deviceSetupActivity.pendingNetworkType);
                        this.activity.setupState.warnNotInNatState();
                        return;
                    }
                    deviceSetupActivity.setupState.requestPlaybackTest(true);
                    return;
                }
                this.activity.setupState.warnNotInNatState();
                return;
            case 2:
                DeviceSetupActivity deviceSetupActivity2 = this.activity;
                ScriptEnvironment scriptEnvironment2 = deviceSetupActivity2.eventLogger;
                ChipUtils event2 = deviceSetupActivity2.eventFactory.createEvent(521);
                // Value 2 separates this choice from case 1, which logs 0 or 1 for event 521.
                event2.setValue(2);
                event2.setupExtension = this.activity.getSetupExtension();
                scriptEnvironment2.logTimedEvent(event2);
                this.activity.updateCaptivePortal(null);
                this.activity.inCaptivePortalFlow = false;
                return;
            case 3:
                this.activity.inCaptivePortalFlow = true;
                // Unlike case 1, this marks the session ready and logs no event.
                this.activity.session.ready = true;
                if (this.activity.setupState.hasBluetoothDevice()) {
                    this.activity.setupState.getConnection().disable();
                    DeviceSetupActivity deviceSetupActivity3 = this.activity;
                    String str2 = deviceSetupActivity3.pendingNetworkName;
                    if (str2 == null) {
                        deviceSetupActivity3.setupState.requestPlaybackTest(true);
                        return;
                    }
                    deviceSetupActivity3.setupState.joinNetwork(str2, deviceSetupActivity3.pendingNetworkType);
                    this.activity.setupState.warnNotInNatState();
                    return;
                }
                this.activity.setupState.warnNotInNatState();
                SetupState2 setupState = this.activity.setupState;
                // Only the non-Bluetooth path polls. The deadline is 180000 ms, which is 3 minutes
                // on the elapsedRealtime clock, and that clock keeps counting during sleep.
                setupState.pollConnectionStatus(ConnectivityCheckState.CHECKING_GLOBAL_CONNECTIVITY_CAPTIVE_PORTAL, SystemClock.elapsedRealtime() + 180000L);
                return;
            case 4:
                DeviceSetupActivity deviceSetupActivity4 = this.activity;
                deviceSetupActivity4.inCaptivePortalFlow = false;
                bq fragment = deviceSetupActivity4.bB().d("cpReloginFragmentTag");
                // Acts on the fragment tagged cpReloginFragmentTag only if it exists. Step 8 is
                // shown either way.
                if (fragment != null) {
                    ct transaction = deviceSetupActivity4.bB().h();
                    transaction.j(fragment);
                    transaction.a();
                    deviceSetupActivity4.bB().J();
                }
                this.activity.showStep(8);
                return;
            default:
                LogRecord logRecord = (LogRecord) ((LogRecord) DeviceSetupActivity.logger.newRecord()).withSite(411);
                // Also reached for -1, meaning the extra was absent.
                logRecord.log("Unrecognized dialog action was encountered: %d", intExtra);
                return;
        }
    }
}
