// Stand-in for the media router's callback (androidx mediarouter, not served): only the members
// the app calls.
package unnamed;

/** Told about routes of a running discovery; each method does nothing unless overridden. */
public abstract class TextEvent {
    public void onRouteAdded(RouteInfo routeInfo) {
    }

    public void onRouteRemoved(RouteInfo routeInfo) {
    }

    public void onRouteChanged(RouteInfo routeInfo) {
    }

    public void onRouteDisconnected(RouteInfo routeInfo) {
    }
}
