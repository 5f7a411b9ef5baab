package unnamed;

import com.google.android.gms.cast.CastDevice;

import java.util.List;

/**
 * Keeps a DeviceRecord controller per cast route. A controller can be found by route or by
 * appDeviceId, and discovery is started and stopped here.
 */
public interface CastDeviceManager {
    DeviceRecord findControllerFor(CastRoute state);

    void connect(CastRoute state, String string, List list, DeviceStateListener listener);

    void reconnect(CastRoute state, DeviceStateListener listener);

    CastSession getRegistry(String string);

    DeviceRecord getControllerById(String appDeviceId);

    void onCastDeviceDetected(CastDevice castDevice);

    void onDeviceAdded(CastRoute state);

    void removeDevice(CastRoute state);

    void startDiscovery();

    void stopDiscovery();

    void disconnectAll();

}
