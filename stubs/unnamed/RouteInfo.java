// Stand-in for the media router's route (androidx mediarouter, not served; closed Cast route
// provider behind it): only the members the app calls.
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * One media route: its id, display name, the control filters it supports, and extras (a Cast
 * route carries its CastDevice there).
 */
public final class RouteInfo {
    public final String id;
    public final String name;
    public final List<IntentFilter> intentFilters;
    public final Bundle extras;
    public final boolean enabled;

    public RouteInfo(String id, String name, List<IntentFilter> intentFilters, Bundle extras, boolean enabled) {
        this.id = id;
        this.name = name;
        this.intentFilters = new ArrayList<>(intentFilters);
        this.extras = extras;
        this.enabled = enabled;
    }

    /** True when one of the route's control filters has a category the selector asks for. */
    public boolean matches(RouteSelector selector) {
        for (IntentFilter filter : intentFilters) {
            for (String category : selector.getControlCategories()) {
                if (filter.hasCategory(category)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "RouteInfo{ id=" + id + ", name=" + name + ", enabled=" + enabled + " }";
    }
}
