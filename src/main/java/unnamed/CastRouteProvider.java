/*
 * Keeps the discovered media routes, keyed by route id, and tells registered listeners when routes
 * matching their selectors appear, change or go away. start builds a RouteSelector from the cast
 * categories and APP_IDS and registers a DiscoveryCallback, whose events lead to publishRoutes;
 * that filters the client's route list and passes it to updateRoutes, at once or later through the
 * handler. updateRoutes diffs the list against routes and sends onRouteAdded and onRouteRemoved.
 * evictDevice moves a route from routes into evictedDevices. Visibility broadcasts start or stop
 * discovery, and while refresh leaves scheduledTask set, hiding does not stop it.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.cast.CastDevice;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CastRouteProvider extends RouteProvider {
    /**
     * Route id to RouteWrapper for the routes last published; updateRoutes replaces the whole
     * content, while evictDevice and DiscoveryCallback.onRouteChanged edit single entries.
     */
    public final Map routes = new HashMap();
    /**
     * Route id to EvictedDevice; evictDevice adds entries, and removeDevice and the discovery add
     * and remove events delete them. While it is non-empty, start creates the executor and
     * publishRoutes applies FilterPredicate.
     */
    public final Map evictedDevices = new HashMap();
    private final Context context;
    private final ScheduledExecutorService scheduler;
    public final SessionState store;
    private TextClassifierImpl discoveryClient;
    private RouteSelector selector;
    /**
     * Set by refresh; while it is non-null, VisibilityReceiver does not call stopDiscovery when
     * the app becomes hidden.
     */
    public ScheduledFuture scheduledTask;
    public long scheduledUntil;
    /**
     * uptimeMillis of the last updateRoutes run, so the 300 ms gap in publishRoutes is measured on
     * the same clock.
     */
    private long lastUpdateTime;
    public final Handler handler;
    public boolean started;
    public boolean visible;
    /**
     * Created lazily by ensureExecutor and shut down and nulled by stopDiscovery, so code that
     * submits work calls ensureExecutor first.
     */
    public ExecutorService executor;
    public final static long REACHABILITY_TIMEOUT_MS =
            Duration.ofSeconds(2).toMillis();
    public final static long RETRY_DELAY_MS = Duration.ofSeconds(3).toMillis();
    private TextEvent discoveryCallback;
    public static final Logger2 logger;
    private static final Set APP_IDS;

    /**
     * Callers treat a null result as a route with no device and skip that route.
     */
    public static CastDevice getCastDevice(RouteInfo routeInfo) {
        return CastDevice.a(routeInfo.extras);
    }

    /**
     * Blocks for up to timeoutMillis, so it runs on the executor. Any exception, including a
     * failed name lookup, is logged and reported as unreachable, which waitUntilUnreachable counts
     * as success.
     */
    public static boolean isReachable2(String deviceAddress, int timeoutMillis) {
        try {
            return InetAddress.getByName(deviceAddress).isReachable(timeoutMillis);
        } catch (Exception exception) {
            Log2.error(logger.getName(), "Failed to test for reachability.", '\u03e4', exception);
            return false;
        }
    }

    public static final boolean matchesSelector(RouteInfo routeInfo, RouteSelector selector) {
        return routeInfo.enabled && selector != null && routeInfo.matches(selector);
    }

    /**
     * Takes the first route whose device's b() value, after DeviceUtils.normalizeDeviceId, equals
     * the cleaned key; routes without a device are skipped. With no match only a log line is
     * written.
     */
    @Override
    public final void evictDevice(String deviceKey, ScanInterval scanInterval) {
        String cleanKey = DeviceUtils.cleanDeviceId(deviceKey);
        RouteWrapper routeWrapper = null;
        for (Object wrapper : this.routes.values()) {
            CastDevice castDevice = CastRouteProvider.getCastDevice(((RouteWrapper) wrapper).routeInfo);
            if (castDevice == null || !Objects.equals(cleanKey, DeviceUtils.normalizeDeviceId(castDevice.b())))
                continue;
            routeWrapper = (RouteWrapper) wrapper;
            break;
        }
        if (routeWrapper != null) {
            this.ensureExecutor();
            String routeId = routeWrapper.routeInfo.id;
            this.evictedDevices.put(routeId, new EvictedDevice(this, routeId, cleanKey, scanInterval));
            // The route leaves routes before publishing, so updateRoutes finds no old entry for
            // this id and sends no onRouteRemoved for it.
            this.routes.remove(routeId);
            this.publishRoutes();
        } else {
            ((LogBuilder) ((LogBuilder) logger
                    .atDefault())
                    .atLine(982))
                    .logFormatWithArgs("Couldn't find the device with id %s to evict", cleanKey);
        }
    }

    /**
     * Only the first call after construction or stopDiscovery does the setup; repeat calls just
     * renew discoveryClient.
     */
    @Override
    public final void start() {
        this.discoveryClient = TextClassifierImpl.fromContext(this.context);
        if (this.started) {
            return;
        }
        this.started = true;
        // stopDiscovery drops the executor but keeps evictedDevices, so a restart needs a new
        // executor for their reachability jobs.
        if (!this.evictedDevices.isEmpty()) {
            this.ensureExecutor();
        }
        RouteSelector.Builder builder = new RouteSelector.Builder();
        builder.addCategory("com.google.android.gms.cast.CATEGORY_CAST");
        for (Object id : APP_IDS) {
            builder.addCategory(CastCategories.categoryFor((String) id));
        }
        builder.addCategory("com.google.android.gms.cast.CATEGORY_CAST_DYNAMIC_SESSION");
        this.selector = builder.build();
        this.discoveryCallback = new DiscoveryCallback(this);
        TextClassifierImpl client = this.discoveryClient;
        if (client != null && this.selector != null) {
            client.startDiscovery(this.selector, this.discoveryCallback, 1);
        }
        this.publishRoutes();
    }

    /**
     * An empty array passes. The first id that is neither the base cast category nor in APP_IDS
     * makes the call log and return false, and addListener then refuses the listener.
     */
    @Override
    protected final boolean validateAppIds(String... appIds) {
        String appId;
        int i = 0;
        // Every app id is checked.
        while (i < appIds.length) {
            appId = appIds[i];
            if (!"com.google.android.gms.cast.CATEGORY_CAST".equals(appId) && !APP_IDS.contains(appId)) {
                Log2.log(LogUtil.FATAL_LEVEL, "Invalid AppId for the listener", '\u03e5', logger);
                return false;
            }
            ++i;
        }
        return true;
    }

    /**
     * Example: at elapsedRealtime 10,000 the deadline becomes 40,000; a call in the same
     * millisecond returns early, and a later one cancels the pending task with interruption and
     * schedules a new one 30 s out, so each refresh pushes the end forward and also starts
     * discovery if it is stopped.
     */
    @Override
    public final void refresh() {
        long futureTime = SystemClock.elapsedRealtime() + 30000L;
        if (futureTime <= this.scheduledUntil) {
            return;
        }
        this.scheduledUntil = futureTime;
        if (this.scheduledTask != null && !this.scheduledTask.isCancelled()) {
            this.scheduledTask.cancel(true);
            this.scheduledTask = null;
        }
        this.scheduledTask = this.scheduler.schedule(new TaskRunnable2(this, 17), 30000L, TimeUnit.MILLISECONDS);
        if (!this.started) {
            this.start();
        }
    }

    /**
     * Removes only the first entry whose deviceKey equals the normalized id; an unknown id or an
     * empty map changes nothing, and publishRoutes is not called.
     */
    @Override
    public final void removeDevice(String deviceId) {
        String deviceKey = DeviceUtils.normalizeDeviceId(deviceId);
        if (this.evictedDevices.isEmpty()) {
            return;
        }
        String deviceRouteId = null;
        for (Object evictedDevice : this.evictedDevices.values()) {
            if (!Objects.equals(deviceKey, ((EvictedDevice) evictedDevice).deviceKey)) continue;
            deviceRouteId = ((EvictedDevice) evictedDevice).routeId;
            break;
        }
        if (deviceRouteId != null) {
            this.evictedDevices.remove(deviceRouteId);
        }
    }

    /**
     * Replays the current routes to one new registration with the test updateRoutes uses: a device
     * must exist, its e() must be true and the route must match that registration's selector.
     */
    @Override
    protected final void notifyListener(PlacesHelper placesHelper) {
        for (Object wrapper : this.routes.values()) {
            CastDevice castDevice = CastRouteProvider.getCastDevice(((RouteWrapper) wrapper).routeInfo);
            if (castDevice == null || !castDevice.e() || !CastRouteProvider.matchesSelector(((RouteWrapper) wrapper).routeInfo, (RouteSelector) placesHelper.first))
                continue;
            ((RouteListener) placesHelper.second).onRouteAdded(((RouteWrapper) wrapper).routeInfo, castDevice);
        }
    }

    public final void ensureExecutor() {
        if (this.executor == null) {
            this.executor = Executors.newCachedThreadPool();
        }
    }

    public final void publishRoutes() {
        if (!this.started || this.discoveryClient == null) {
            return;
        }
        ArrayList routes = new ArrayList(TextClassifierImpl.getRoutes());
        if (!this.evictedDevices.isEmpty()) {
            routes.removeIf(new FilterPredicate(this, 3));
        }
        // Walks backwards so remove(i) never shifts an element still to be visited; routes failing
        // matchesSelector against this provider's selector are dropped.
        for (int i = routes.size() - 1; i >= 0; --i) {
            if (routes.get(i) == null || CastRouteProvider.matchesSelector((RouteInfo)routes.get(i), this.selector)) continue;
            routes.remove(i);
        }
        // Route updates are delivered at most once every 300 ms.
        long elapsedTime = SystemClock.uptimeMillis() - this.lastUpdateTime;
        if (elapsedTime < 300L) {
            this.handler.removeMessages(1);
            Handler handler = this.handler;
            handler.sendMessageAtTime(handler.obtainMessage(1, routes), this.lastUpdateTime + 300L);
        } else {
            this.updateRoutes(routes);
        }
    }

    /**
     * started is cleared first so publishRoutes calls from late callbacks return early;
     * shutdownNow interrupts running reachability jobs. routes and evictedDevices are kept for a
     * later start, while a pending throttled update is dropped.
     */
    public final void stopDiscovery() {
        this.started = false;
        if (this.executor != null && !this.executor.isTerminated()) {
            this.executor.shutdownNow();
            this.executor = null;
        }
        TextEvent callback = this.discoveryCallback;
        if (this.discoveryClient != null && callback != null) {
            this.discoveryClient.removeCallback(callback);
            this.discoveryCallback = null;
        }
        this.handler.removeMessages(1);
    }

    /**
     * A null list gives an empty map, so every current route counts as removed; for a duplicate id
     * the later RouteInfo wins. Routes in both old and new sets get no event here even if renamed;
     * DiscoveryCallback.onRouteChanged sends those.
     */
    public final void updateRoutes(List list) {
        Map newRoutes;
        block8:
        {
            lastUpdateTime = SystemClock.uptimeMillis();
            newRoutes = new HashMap();
            if (list == null) break block8;
            Iterator iterator = list.iterator();
            while (true) {
                if (!(iterator.hasNext())) break;
                RouteInfo routeInfo = (RouteInfo)iterator.next();
                RouteState routeInfoState = RouteState.create(routeInfo.name, routeInfo.intentFilters);
                RouteWrapper newRouteWrapper = RouteWrapper.create(routeInfo, routeInfoState);
                newRoutes.put(routeInfo.id, newRouteWrapper);
            }
        }
        Iterator iterator = newRoutes.keySet().iterator();

        // A live view of routes, not a copy, so removedIds must be worked out before routes is
        // cleared.
        Set oldIds = routes.keySet();

        Set removedIds = new HashSet();
        Set addedIds = new HashSet();

        String key;
        while (iterator.hasNext()) {
            key = (String)iterator.next();
            if (!oldIds.contains(key)) {
                addedIds.add(key);
            }
        }
        iterator = oldIds.iterator();
        while(iterator.hasNext()){
            key = (String)iterator.next();
            if(!newRoutes.keySet().contains(key)){
                removedIds.add(key);
            }
        }
        // Listeners are told before routes is replaced, so each removed id is still found in
        // routes to get its device.
        if (!this.listeners.isEmpty()) {
            iterator = addedIds.iterator();
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                RouteWrapper wrapper = (RouteWrapper) newRoutes.get(key);
                wrapper.getClass();
                CastDevice device = getCastDevice(wrapper.routeInfo);
                for (PlacesHelper entry : (Set<PlacesHelper>) listeners) {
                    if (device != null && device.e() && matchesSelector(wrapper.routeInfo, (RouteSelector) entry.first)) {
                        ((RouteListener) entry.second).onRouteAdded(wrapper.routeInfo, device);
                    }
                }
            }
            for (String removedId : (Set<String>) removedIds) {
                RouteWrapper wrapper = (RouteWrapper) routes.get(removedId);
                if (wrapper != null) {
                    CastDevice device = getCastDevice(wrapper.routeInfo);
                    if (device != null) {
                        for (PlacesHelper entry : (Set<PlacesHelper>) listeners) {
                            if (device.e() && matchesSelector(wrapper.routeInfo, (RouteSelector) entry.first)) {
                                ((RouteListener) entry.second).onRouteRemoved(device);
                            }
                        }
                    }
                }
            }
        }
        this.routes.clear();
        this.routes.putAll(new HashMap(newRoutes));
    }

    static {
        logger = Logger2.getLogger("dte");
        APP_IDS = new HashSet();
        APP_IDS.add("CC1AD845");
    }

    /**
     * DeviceUpdateHandler uses Handler's no-argument constructor, which binds it to the calling
     * thread's Looper and throws when that thread has none; throttled updateRoutes calls run on
     * that thread.
     */
    public CastRouteProvider(Context context, SessionState sessionState, ScheduledExecutorService executor) {
        this.handler = new DeviceUpdateHandler(this);
        this.context = context;
        this.store = sessionState;
        this.scheduler = executor;
        VisibilityReceiver receiver = new VisibilityReceiver(this);
        IntentFilter filter = new IntentFilter("ApplicationState.CHANGED");
        filter.addCategory("app_visibility");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

}
