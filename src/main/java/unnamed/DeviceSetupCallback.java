/*
 * Handler callback for one BLE setup step: on what 0 it stores the device info in a SparseArray
 * under key 7 and then completes the callback with a null result. On what 1 it fails the
 * connection, and it logs any other value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

public final class DeviceSetupCallback implements Handler.Callback
{
    public final BleSetupConnection manager;
    public final SparseArray devices;
    public final DeviceInfo request;
    public final ResultCallback6 callback;

    @Override
    public final boolean handleMessage(final Message message) {
        final BleSetupConnection manager = this.manager;
        final SparseArray devices = this.devices;
        final DeviceInfo request = this.request;
        final ResultCallback6 callback = this.callback;
        switch (message.what) {
            case 0:
                // Stored before onSuccess so the callback can already find the entry; an existing
                // entry at key 7 is replaced.
                devices.put(7, request);
                callback.onSuccess(null);
                break;
            case 1:
                manager.failConnection(callback);
                break;
            default:
                ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(902)).log("Unknown message type %d", message.what);
                break;
        }
        // Every message counts as handled, including unknown ones.
        return true;
    }

    public DeviceSetupCallback(final BleSetupConnection manager, final SparseArray devices, final DeviceInfo request, final ResultCallback6 callback) {
        this.manager = manager;
        this.devices = devices;
        this.request = request;
        this.callback = callback;
    }
}
