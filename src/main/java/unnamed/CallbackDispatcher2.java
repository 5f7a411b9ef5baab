/*
 * Routes Handler messages for a BLE setup connection by a mode fixed at construction, with
 * message.what 0 meaning success and 1 meaning failure. Mode 0 sits in front of another
 * Handler.Callback and swallows messages while no connection exists. Modes 1 to 4, and any other
 * value, act on a BleSetupConnection and a ResultCallback6: on what 0 they report success, do
 * nothing, reconnect with a deadline or start pairing, and on what 1 they fail the connection.
 * Unknown what values are logged, not thrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public final class CallbackDispatcher2 implements Handler.Callback
{
    /**
     * Selects the branch in handleMessage; any value above 4 takes the default branch, which
     * starts pairing on what 0.
     */
    private final int mode;
    /**
     * In mode 0 this holds the BleSetupConnection whose connection field is checked; in every
     * other mode it holds the ResultCallback6 passed to each operation.
     */
    public final Object target;
    /**
     * In mode 0 this is the Handler.Callback that gets messages once a connection exists; in other
     * modes it is the BleSetupConnection that owns the operations.
     */
    public final Object payload;

    @Override
    public final boolean handleMessage(final Message message) {
        switch (mode) {
            case 0:
                // Messages are only forwarded while a connection exists
                if (((BleSetupConnection)target).connection == null) {
                    // Returning true marks the message as handled, so the delegate below never
                    // sees it.
                    return true;
                }
                break;
            case 1:
                switch (message.what) {
                    case 0:
                        ((ResultCallback6) target).onSuccess(null);
                        break;
                    case 1:
                        ((BleSetupConnection)payload).failConnection((ResultCallback6) target);
                        break;
                    default:
                        ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(903)).log("Unknown message type %d", message.what);
                        break;
                }
                return true;
            case 2:
                switch (message.what) {
                    case 0:
                        ((ResultCallback6) target).onSuccess(null);
                        break;
                    case 1:
                        ((BleSetupConnection)payload).failConnection((ResultCallback6) target);
                        break;
                    default:
                        ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(891)).log("Unknown message type %s", message.what);
                        break;
                }
                return true;
            case 3:
                switch (message.what) {
                    case 0:
                        // A success in this mode needs no action; only a failure is reported.
                        break;
                    case 1:
                        ((BleSetupConnection) payload).failConnection((ResultCallback6) target);
                        break;
                    default:
                        ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(892)).log("Unknown message type %d", message.what);
                        break;
                }
                return true;
            case 4:
                switch (message.what) {
                    case 0:
                        ((BleSetupConnection) payload).connectWithTimeout((ResultCallback6) target, SystemClock.elapsedRealtime() + 20000L);
                        break;
                    case 1:
                        ((BleSetupConnection) payload).failConnection((ResultCallback6) target);
                        break;
                    default:
                        ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(898)).log("Unknown message type %d", message.what);
                        break;
                }
                return true;
            default:
                switch (message.what) {
                    case 0:
                        ((BleSetupConnection) payload).startPairing((ResultCallback6) target);
                        break;
                    case 1:
                        ((BleSetupConnection) payload).failConnection((ResultCallback6) target);
                        break;
                    default:
                        ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(899)).log("Unknown message type %d", message.what);
                        break;
                }
                return true;
        }
        // Reached only from mode 0 when a connection is present; the delegate's own return value
        // decides whether the message counts as handled.
        return ((Handler.Callback) payload).handleMessage(message);
    }

    /**
     * Pairs with mode 0: the connection to check and the callback to forward to. Any other mode
     * with this constructor fails at the casts.
     */
    public CallbackDispatcher2(final BleSetupConnection target, final Handler.Callback payload, final int type) {
        this.mode = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Pairs with the modes that act on the connection and report to a ResultCallback6.
     */
    public CallbackDispatcher2(final BleSetupConnection payload, final ResultCallback6 target, final int type) {
        this.mode = type;
        this.payload = payload;
        this.target = target;
    }
}
