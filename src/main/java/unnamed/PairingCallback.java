/*
 * Result of a pairing step (kind 0, for DeviceSetupFragment2) or an unpairing step (other kinds,
 * for BluetoothManagementActivity); each outcome is logged on a SetupEvent. After pairing succeeds
 * it registers a ConnectionWatcher, which reports event 14 when the device reaches state 3. A
 * failed pairing reports event 14 as an error instead. A successful unpairing removes the device
 * from the activity's list.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.wifisetup.app.setup.bluetooth.BluetoothManagementActivity;

public final class PairingCallback implements ResultCallback6 {
    /**
     * The two constructors fill the three fields differently. For kind 0, context is the fragment,
     * step the event and args the bundle; otherwise args is the activity, context the event and
     * step the BluetoothTarget shown in the list.
     */
    final Object step;
    public final Object context;
    final Object args;

    private final int kind;


    public PairingCallback(DeviceSetupFragment2 context, SetupEvent step, Bundle args, int kind) {
        this.kind = kind;

        this.context = context;
        this.step = step;
        this.args = args;
    }

    public PairingCallback(BluetoothManagementActivity target, SetupEvent step, BluetoothTarget args, int kind) {
        this.kind = kind;

        this.args = target;
        this.context = step;
        this.step = args;
    }

    @Override
    public void onFailure(ResultCode resultCode){
        switch(kind){
            case 0:
                ((DeviceSetupFragment2)context).logErrorResult((SetupEvent) step, resultCode);
                ((DeviceSetupFragment2)context).notifyError(14, (Bundle) args, SetupError.GENERAL, resultCode, null);
                return;
            default:
                Log2.log(BluetoothManagementActivity.LOGGER.atWarning(), "Failed in unpairing the device", '\u0213');
                ScriptEnvironment scriptEnvironment = ((BluetoothManagementActivity)args).scriptEnvironment;
                SetupEvent event = (SetupEvent)context;
                event.setValue(0);
                scriptEnvironment.logTimedEvent(event);
        }
    }

    @Override
    public void onSuccess(Object object){
        switch(kind){
            case 0:
                final Void suc = (Void)object;
                ScriptEnvironment scriptEnvironment = ((DeviceSetupFragment2)context).scriptEnvironment;
                SetupEvent event = (SetupEvent) step;
                event.setValue(1);
                scriptEnvironment.logTimedEvent(event);
                DeviceSetupFragment2 controller = (DeviceSetupFragment2)context;
                // A watcher that is already waiting is left in place, so a repeated success
                // neither registers a second listener nor posts another delayed task. A new
                // watcher is paired with a TaskRunnable of kind 8, posted 30000 ms (30 s) later.
                if (controller.connectionWatcher == null) {
                    controller.connectionWatcher = new ConnectionWatcher(controller, (Bundle)args);
                    controller.castDeviceManager.addListener(controller.connectionWatcher);
                    ((DeviceSetupFragment2)context).handler.postDelayed(new TaskRunnable(this, 8), 30000L);
                    return;
                }
                return;
            default:
                final Void dist = (Void)object;
                scriptEnvironment = ((BluetoothManagementActivity)args).scriptEnvironment;
                event = (SetupEvent)context;
                event.setValue(1);
                scriptEnvironment.logTimedEvent(event);
                BluetoothManagementActivity activity = (BluetoothManagementActivity)args;
                // The target is removed, and the adapter notified, only if it is still listed; the
                // view state then becomes 3 if the list is empty and 2 otherwise.
                if(activity.adapter.items.contains(step)){
                    activity.adapter.items.remove(step);
                    activity.adapter.notifyDataSetChanged();
                }
                ((BluetoothManagementActivity)args).setViewState(activity.adapter.getItemCount() == 0 ? 3 : 2);
                return;
        }
    }
}
