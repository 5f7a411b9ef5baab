/*
 * Handler bound to a given Looper that reports one BLE setup step: what 0 completes the callback
 * with a null result, what 1 has the BleSetupConnection fail the connection through the same
 * callback, and any other value is only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ConnectionMessageHandler extends Handler
{
    final BleSetupConnection manager;
    final ResultCallback6 callback;

    public ConnectionMessageHandler(final BleSetupConnection manager, final Looper looper, final ResultCallback6 callback) {
        // Messages are processed on this looper's thread, so the callback runs there.
        super(looper);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                callback.onSuccess(null);
                break;
            case 1:
                manager.failConnection(callback);
                break;
            default:
                ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(855)).log("Unknown message type %d", message.what);
                break;
        }
    }
}
