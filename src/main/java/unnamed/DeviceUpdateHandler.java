/*
 * Runs CastRouteProvider.updateRoutes with the list carried by each message 1 that publishRoutes
 * posts, on this handler's looper thread; any other message value is logged at fatal level and
 * otherwise ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class DeviceUpdateHandler extends Handler {
    final CastRouteProvider owner;

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                this.owner.updateRoutes((List)message.obj);
                return;
            }
        }
        ((LogBuilder) ((LogBuilder) CastRouteProvider.logger.atLevel(LogUtil.FATAL_LEVEL)).atLine(974)).logFormat("Invalid message.what was used: %d", message.what);
    }

    public DeviceUpdateHandler(CastRouteProvider castRouteProvider) {
        owner = castRouteProvider;
    }
}
