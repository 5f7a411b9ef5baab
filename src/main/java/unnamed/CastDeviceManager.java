package unnamed;

import com.google.android.gms.cast.CastDevice;

import java.util.List;

/**
 * Keeps a DeviceRecord controller per cast route. A controller can be found by route or by
 * appDeviceId; all controllers are connected while discovery runs and disconnected when it stops.
 */
public interface CastDeviceManager {
    DeviceRecord findControllerFor(CastRoute state);

    void connect(CastRoute state, String string, List list, DeviceStateListener listener);

    void reconnect(CastRoute state, DeviceStateListener listener);

    CastSession getRegistry(String string);

    DeviceRecord getControllerById(String appDeviceId);

    void onCastDeviceDetected(CastDevice castDevice);

    /** Drops the group session that holds the route, so it is built again. */
    void removeGroupByRoute(CastRoute state);

    /** Tears the route's controller down: its group, connection and stored state. */
    void resetDevice(CastRoute state);

    void connectAll();

    void removeAllGroups();

    void disconnectAll();

}
