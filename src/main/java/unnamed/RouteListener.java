package unnamed;

import com.google.android.gms.cast.CastDevice;

/**
 * onRouteAdded can repeat for a known route whose name or categories changed. Implementors take
 * the events as onDeviceFound and onDeviceLost, to which onRouteAdded and onRouteRemoved hand on.
 */
public interface RouteListener {
    void onDeviceFound(RouteInfo routeInfo, CastDevice castDevice);

    void onDeviceLost(CastDevice castDevice);

    default void onRouteAdded(RouteInfo routeInfo, CastDevice castDevice) {
        onDeviceFound(routeInfo, castDevice);
    }

    default void onRouteRemoved(CastDevice castDevice) {
        onDeviceLost(castDevice);
    }
}
