/*
 * Handles connection events for a single-device DeviceRecord that CastConnectionManager.reconnect
 * creates. A connect event does nothing, and a suspension only logs the route. On disconnect it
 * forgets the connection and reports state 3 to the listener. It then removes the device from
 * every group's routesById and pendingSelections and tells each pending DeviceStatusTracker that
 * the device is done.
 */
package unnamed;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;

final class LocalConnectionCallback extends CastConnectionCallback {
    final CastConnectionManager controller;
    final CastRoute session;
    final DeviceStateListener listener;

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected(int reason) {
        CastConnectionManager controller = this.controller;
        CastRoute session = this.session;
        DeviceStateListener listener = this.listener;

        // The entry is dropped before the listener hears of the disconnect.
        controller.forgetConnection(session);
        listener.onDeviceStateChanged(session, 3);

        CastDevice device = session.castDevice;

        // Drop the disconnected device from every group that knows it.
        for (CastSession groupCastSession : (Collection<CastSession>) controller.groupsByKey.values()) {
            Scheduler.checkMainThread();
            String deviceId = device.d;
            device.b();
            String deviceName = device.o;

            CastRouteManager connectionManager = groupCastSession.connectionManager;
            Scheduler.checkMainThread();

            // A null key from b() skips this group entirely.
            if (device.b() != null) {

                // Routes are rebuilt and the change announced only when this group actually held a
                // route for the device.
                if (connectionManager.routesById.remove(device.b()) != null) {
                    AnimationEndCallback sessionCallback = connectionManager.sessionCallback;
                    connectionManager.refreshRoutes();
                    sessionCallback.notifyChanged();
                }

                // Cleared whether or not a route was removed above.
                connectionManager.pendingSelections.remove(device.b());

                String deviceId2 = device.b();

                // Notify the trackers on a copy of the pending set.
                for (Iterator iterator = new ArrayDeque<>(connectionManager.pendingRequests).iterator(); iterator.hasNext();) {
                    DeviceStatusTracker callback = (DeviceStatusTracker) iterator.next();
                    // Each tracker gets the device id whether or not this group had a route for
                    // it.
                    callback.onDeviceDone(deviceId2);
                }
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int reason) {
        this.session.log();
    }

    public LocalConnectionCallback(CastConnectionManager controller, CastRoute session, DeviceStateListener listener) {
        this.controller = controller;
        this.session = session;
        this.listener = listener;
    }
}
