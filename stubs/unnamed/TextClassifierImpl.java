// Stand-in for the media router (androidx mediarouter, not served; the Cast route provider that
// feeds it is closed Play services code): only the members the app calls, plus addRoute and
// removeRoute, through which the local device stand-in announces routes.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide router. Routes are kept in one list; discovery callbacks registered with
 * startDiscovery hear, on the main thread, of routes that match their selector.
 */
public final class TextClassifierImpl {
    private static TextClassifierImpl instance;
    private static final List<RouteInfo> routes = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private TextClassifierImpl() {
    }

    public static synchronized TextClassifierImpl fromContext(Context context) {
        if (instance == null) {
            instance = new TextClassifierImpl();
        }
        return instance;
    }

    public static TextClassifierImpl S(Context context) {
        return fromContext(context);
    }

    /** The routes known now, in the order they were added. */
    public static List getRoutes() {
        return new ArrayList<>(routes);
    }

    /** Registers the callback for routes matching the selector, or updates its selector. */
    public void startDiscovery(RouteSelector selector, TextEvent callback, int flags) {
        for (Registration registration : registrations) {
            if (registration.callback == callback) {
                registration.selector = selector;
                return;
            }
        }
        registrations.add(new Registration(selector, callback));
    }

    public void removeCallback(TextEvent callback) {
        for (Registration registration : registrations) {
            if (registration.callback == callback) {
                registrations.remove(registration);
            }
        }
    }

    /** Adds or replaces a route; callbacks hear onRouteAdded or onRouteChanged. */
    public static void addRoute(RouteInfo route) {
        RouteInfo previous = null;
        for (RouteInfo known : routes) {
            if (known.id.equals(route.id)) {
                previous = known;
            }
        }
        if (previous != null) {
            routes.set(routes.indexOf(previous), route);
        } else {
            routes.add(route);
        }
        dispatch(route, previous != null);
    }

    /** Removes the route with this id; callbacks hear onRouteRemoved. */
    public static void removeRoute(String id) {
        for (RouteInfo known : routes) {
            if (known.id.equals(id)) {
                routes.remove(known);
                TextClassifierImpl router = instance;
                if (router != null) {
                    for (Registration registration : router.registrations) {
                        router.mainHandler.post(() -> registration.callback.onRouteRemoved(known));
                    }
                }
            }
        }
    }

    private static void dispatch(RouteInfo route, boolean changed) {
        TextClassifierImpl router = instance;
        if (router == null) {
            return;
        }
        for (Registration registration : router.registrations) {
            if (registration.selector == null || !route.matches(registration.selector)) {
                continue;
            }
            router.mainHandler.post(() -> {
                if (changed) {
                    registration.callback.onRouteChanged(route);
                } else {
                    registration.callback.onRouteAdded(route);
                }
            });
        }
    }

    private static final class Registration {
        RouteSelector selector;
        final TextEvent callback;

        Registration(RouteSelector selector, TextEvent callback) {
            this.selector = selector;
            this.callback = callback;
        }
    }
}
