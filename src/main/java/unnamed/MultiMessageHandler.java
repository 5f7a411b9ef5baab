/*
 * Handler callback whose mode, fixed at construction, picks one of three follow-up actions for a
 * BLE setup connection. On what 0, mode 0 starts a characteristic operation on the manager's
 * handle, mode 1 starts a security exchange with a string argument, and any other mode requests
 * DRM keys over the manager's connection. On what 1 the connection is failed. Unknown what values
 * are logged, and in mode 1 they also fail the connection.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MultiMessageHandler implements Handler.Callback
{
    /**
     * 0 pairs with the CharacteristicOperation constructor, 1 with the String constructor, and any
     * other value with the DrmSession constructor; a mismatched pair throws ClassCastException at
     * the casts.
     */
    private final int mode;
    public final BleSetupConnection manager;
    /**
     * The operation, session or callback to act on, by mode.
     */
    public final Object payload;
    /**
     * The ResultCallback6 for failures in modes other than 1, or the String given to
     * startSecurityExchange in mode 1.
     */
    public final Object extra;

    @Override
    public final boolean handleMessage(final Message message) {
        switch (mode) {
            case 0:
                switch (message.what) {
                    case 0:
                        final BleConnection handle = manager.getHandle();
                        ((CharacteristicOperation) payload).start(handle);
                        break;
                    case 1:
                        manager.failConnection((ResultCallback6) extra);
                        break;
                    default:
                        ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(900)).log("Unknown message type %d", message.what);
                        break;
                }
                return true;
            case 1:
                switch (message.what) {
                case 0:
                    // In mode 1 the callback lives in payload, so failures below report to payload
                    // rather than extra.
                    manager.startSecurityExchange((ResultCallback6) payload, (String) extra);
                    break;
                default:
                    ((LogBuilder) BleSetupConnection.log.at(LogUtil.FATAL_LEVEL).withSiteId(895)).log("Unknown message type %d", message.what);
                    // an unknown message also fails the connection
                case 1:
                    manager.failConnection((ResultCallback6) payload);
                    break;
                }
                return true;
            default:
                switch (message.what) {
                    case 0:
                        // Reads the manager's connection field when the message is handled, not
                        // when the handler was built.
                        final BleConnection connection = manager.connection;
                        ((DrmSession) payload).requestKeys(connection);
                        break;
                    case 1:
                        manager.failConnection((ResultCallback6) extra);
                        break;
                    default:
                        ((LogBuilder) ((LogBuilder) BleSetupConnection.log.newEntry()).withSiteId(901)).log("Unknown message type %d", message.what);
                        break;
                }
                return true;
        }
    }

    public MultiMessageHandler(final BleSetupConnection manager, final CharacteristicOperation payload, final ResultCallback6 extra, final int type) {
        mode = type;
        this.manager = manager;
        this.payload = payload;
        this.extra = extra;
    }

    public MultiMessageHandler(final BleSetupConnection manager, final DrmSession payload, final ResultCallback6 extra, final int type) {
        mode = type;
        this.manager = manager;
        this.payload = payload;
        this.extra = extra;
    }

    public MultiMessageHandler(final BleSetupConnection manager, final ResultCallback6 payload, final String extra, final int type) {
        mode = type;
        this.manager = manager;
        this.payload = payload;
        this.extra = extra;
    }
}
