package unnamed;

import com.google.android.gms.cast.CastDevice;

/**
 * onRouteAdded can repeat for a known route whose name or categories changed.
 */
public interface RouteListener {
    void onRouteAdded(RouteInfo routeInfo, CastDevice castDevice);

    void onRouteRemoved(CastDevice castDevice);
}
