/*
 * Carries the result of one of two Bluetooth actions, selected by kind. Kind 0 belongs to
 * DeviceSetupFragment2: success runs the stored Runnable as the next step, and failure reports
 * event 17 with a security message. Any other kind belongs to BluetoothManagementActivity: the
 * stored SetupEvent is logged as 1 or 0, and a long toast naming the device's default name tells
 * the user whether discovery started.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity;

public final class BluetoothDiscoveryCallback implements ResultCallback6 {
     final Object controller;
    /**
     * Either the Runnable to continue with (kind 0) or the SetupEvent to log (other kinds),
     * depending on the constructor used.
     */
    final Object step;

    private final int kind;


    public BluetoothDiscoveryCallback(DeviceSetupFragment2 controller, Runnable step, int kind) {
        this.kind = kind;

        this.controller = controller;
        this.step = step;
    }

    public BluetoothDiscoveryCallback(BluetoothManagementActivity controller, SetupEvent step, int kind) {
        this.kind = kind;

        this.controller = controller;
        this.step = step;
    }

    @Override
    public void onFailure(ResultCode resultCode){
        switch(kind){
            case 0:
                ((DeviceSetupFragment2)controller).handleError(17, resultCode, "Security failed", null);
                return;
            default:
                Log2.log(BluetoothManagementActivity.LOGGER.atSevere(), "Failed to start discovery", '\u0215');
                ScriptEnvironment scriptEnvironment = ((BluetoothManagementActivity)controller).scriptEnvironment;
                SetupEvent event = (SetupEvent)step;
                event.setValue(0);
                scriptEnvironment.logTimedEvent(event);
                BluetoothManagementActivity activity = (BluetoothManagementActivity)controller;
                Toast.makeText(activity.context, activity.getString(2131952615, activity.deviceInfo.getDefaultName()), Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public void onSuccess(Object object){
        switch(kind){
            case 0:
                final Void security = (Void)object;
                ((Runnable)step).run();
                return;
            default:
                final Void discovery = (Void)object;
                ScriptEnvironment scriptEnvironment = ((BluetoothManagementActivity)controller).scriptEnvironment;
                SetupEvent event = (SetupEvent)step;
                event.setValue(1);
                scriptEnvironment.logTimedEvent(event);
                BluetoothManagementActivity activity = (BluetoothManagementActivity)controller;
                DeviceInfo info = activity.deviceInfo;
                // The literal 1 is Toast.LENGTH_LONG, the same length the failure toast uses.
                Toast.makeText(activity.context, activity.getString(2131952616, info.getDefaultName()), 1).show();
        }
    }
}
