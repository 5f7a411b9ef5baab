package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the given looper. what 0 reports success with a null result, 1 fails the connection, and
 * any other value is only logged and never completes the callback.
 */
final class ManagerMessageHandler extends Handler
{
    final BleSetupConnection manager;
    final ResultCallback6 callback;

    public ManagerMessageHandler(final BleSetupConnection manager, final Looper looper, final ResultCallback6 callback) {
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
                ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(852)).log("Unknown message type %d", message.what);
                break;
        }
    }
}
