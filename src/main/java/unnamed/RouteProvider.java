/*
 * Base for providers that keeps listener registrations, PlacesHelper objects built from a listener
 * and its app ids, in a CopyOnWriteArraySet, so dispatch loops iterate a snapshot while others add
 * or remove. Subclasses override start, eviction, removal, app id validation and notifyListener,
 * which replays current routes to a new registration; addCallback and removeCallback just forward.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class RouteProvider {
    private static final Logger2 logger = Logger2.getLogger("dsz");
    protected final Set listeners = new CopyOnWriteArraySet();

    /**
     * Stops at the first registration whose second is this exact listener, by identity; if the
     * iterator runs out the loop exits with null, so an unknown listener changes nothing.
     */
    public final void removeListener(RouteListener listener) {
        Iterator iterator = this.listeners.iterator();
        PlacesHelper placesHelper;
        do {
            if (iterator.hasNext()) {
                placesHelper = (PlacesHelper) iterator.next();
                continue;
            } else {
                placesHelper = null;
            }
            break;
        } while (placesHelper.second != listener);
        if (placesHelper != null) {
            this.listeners.remove(placesHelper);
        }
    }

    /**
     * Returns false for rejected app ids or for a listener already registered by identity, even
     * with other ids; otherwise the registration is stored before routes are replayed to it on the
     * calling thread.
     */
    public final boolean addListener(RouteListener listener, String... appIds) {
        if (!this.validateAppIds(appIds)) {
            Log2.log(
                    LogUtil.FATAL_LEVEL,
                    "Invalid AppIds for the listener",
                    '\u03cc', logger);
            return false;
        }
        for (Object o : this.listeners) {
            if (!(((PlacesHelper) o).second == listener)) continue;
            return false;
        }
        PlacesHelper placesHelper = new PlacesHelper(listener, appIds);
        this.listeners.add(placesHelper);
        this.notifyListener(placesHelper);
        return true;
    }

    public final boolean addCallback(RouteListener listener, String... appIds) {
        return addListener(listener, appIds);
    }

    public final void removeCallback(RouteListener listener) {
        removeListener(listener);
    }

    /** Drops every registered listener; the router is not used after this. */
    public void release() {
        this.listeners.clear();
    }

    public void refresh() {
    }

    public abstract void start();

    public abstract void removeDevice(String deviceId);

    public abstract void evictDevice(String deviceKey, ScanInterval scanInterval);

    protected boolean validateAppIds(String... appIds) {
        throw null;
    }

    protected void notifyListener(PlacesHelper placesHelper) {
        throw null;
    }


    protected RouteProvider() {
    }

}
