/*
 * Keeps the live connections to cast routes, both single devices and groups, and hands them out by
 * route, device id or group key. Three maps work together: connectionsById maps a route id to its
 * DeviceRecord, and group sessions are stored there too; groupsByKey maps a group key to its
 * CastSession; idsByKey maps that key to the route id under which the session sits in
 * connectionsById. connect and reconnect create or reuse entries inside a synchronized block, then
 * call connect() on the record outside it. removeGroup and forgetConnection take entries out again
 * and post to persistor. Group changes end by posting a copy of activeIds through Scheduler.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.google.android.gms.cast.CastDevice;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CastConnectionManager implements CastDeviceManager {
    private static final Logger2 logger = Logger2.getLogger("bdc");
    /**
     * Usually keyed by route id, though forgetConnection may remove by route deviceId. A
     * ConcurrentHashMap lets values() be walked while other calls add or remove entries.
     */
    private final Map connectionsById = new ConcurrentHashMap<>();
    /**
     * Gets postValue(null) each time an entry leaves connectionsById or is moved to a new key;
     * only this null signal is ever posted.
     */
    private final MutableLiveData persistor = new MutableLiveData(null);
    /**
     * Its contextProvider supplies the Context for each DeviceRecord that reconnect creates.
     */
    private final ProviderPair connectionFactory;
    /**
     * Its contextProvider supplies the Context for each CastSession that connect creates.
     */
    private final ConnectionStateHolder groupFactory;
    public final WifiManager wifiManager;
    /**
     * Public because both connection callbacks read it directly; connect also uses it as the lock
     * that keeps the three map writes for a group together.
     */
    public final Map groupsByKey = new ConcurrentHashMap<>();
    /**
     * Group key to route id, which lets connect move a group to a new route and lets removeGroup
     * drop the matching connectionsById entry.
     */
    private final Map idsByKey = new ConcurrentHashMap<>();
    /**
     * A plain HashSet, so dispatchUpdate posts a copy instead of the set itself.
     */
    private final Set activeIds = new HashSet<>();

    public CastConnectionManager(ProviderPair connectionFactory, ConnectionStateHolder groupFactory, WifiManager wifiManager, byte[] unused, byte[] unused2) {
        this.connectionFactory = connectionFactory;
        this.groupFactory = groupFactory;
        this.wifiManager = wifiManager;
    }

    private final void dispatchUpdate() {
        // The posted runnable gets a snapshot, so later changes to activeIds do not reach it.
        Set activeIds = new HashSet<>(this.activeIds);
        Scheduler.post(new SwitchRunnable(activeIds, 2));
    }

    @Override
    public final DeviceRecord findControllerFor(CastRoute route) {
        // Lookup uses route.id only; getControllerById is the one that matches on deviceId.
        String deviceId = route.id;
        if (deviceId == null) {
            // A null key would make ConcurrentHashMap.get throw NullPointerException, so a route
            // with no id yields null instead.
            return null;
        } else {
            return (DeviceRecord) this.connectionsById.get(deviceId);
        }
    }

    @Override
    public final DeviceRecord getControllerById(String deviceId) {
        // Scans every stored record and compares normalizeDeviceId of each route's deviceId with
        // normalizeDeviceId of the argument, so ids in different formats still match when they
        // normalize the same. The first match in map iteration order wins, and records without a
        // route or deviceId are skipped.
        if (deviceId == null) {
            return null;
        }
        for (DeviceRecord controller : (Collection<DeviceRecord>) this.connectionsById.values()) {
            CastRoute route = controller.route;
            if (route != null) {
                String id = route.deviceId;
                if (id != null && DeviceUtils.normalizeDeviceId(id).equals(DeviceUtils.normalizeDeviceId(deviceId))) {
                    return controller;
                }
            }
        }
        return null;
    }

    @Override
    public final CastSession getRegistry(String key) {
        // Returns null for an unknown key; a null key would throw from ConcurrentHashMap.
        return (CastSession) this.groupsByKey.get(key);
    }

    @Override
    public final void connectAll() {
        // Connects every stored record, group sessions included, and leaves the maps unchanged.
        for (DeviceRecord controller : (Collection<DeviceRecord>) this.connectionsById.values()) {
            controller.route.log();
            controller.connect();
        }
    }

    @Override
    public final void connect(CastRoute session, String key, List devices, DeviceStateListener listener) {
        CastSession controller;
        // Throws NullPointerException before any map change if session or its castDevice is null.
        session.castDevice.getClass();
        session.getClass();
        // Without this lock, two calls with the same new key could each build a CastSession and
        // the later put would replace the earlier one.
        synchronized (this.groupsByKey) {
            controller = (CastSession) this.groupsByKey.get(key);
            if (controller == null) {
                session.log();

                // The group key is passed as both groupId and groupName, so the callback looks the
                // group up and removes it under the same key.
                GroupConnectionCallback callback = new GroupConnectionCallback(this, session, key, key);

                ConnectionStateHolder groupFactory = this.groupFactory;
                Object groupTag = CastSession.groupTag;
                Context context = ((ContextProvider) groupFactory.contextProvider).get();
                Object dependency = groupFactory.dependency;
                session.getClass();
                controller = new CastSession(context, session, key, devices, callback, listener, null, null);

                // These three puts must stay together: removeGroup and removeGroupByRoute rely on
                // idsByKey naming the connectionsById entry of the same group.
                this.groupsByKey.put(key, controller);
                this.idsByKey.put(key, session.id);
                this.connectionsById.put(session.id, controller);
            } else {
                session.log();
                // Example: a group keyed "g" was stored under route "r1" and now arrives with
                // route "r2"; the "r1" entry is dropped, the session is stored under "r2", and
                // idsByKey maps "g" to "r2".
                String groupRouteId = (String) this.idsByKey.get(key);
                // Re-key the group connection when its route changed.
                if (!session.id.equals(groupRouteId)) {
                    this.connectionsById.remove(groupRouteId);
                    this.connectionsById.put(session.id, controller);
                    this.persistor.postValue(null);
                    this.idsByKey.put(key, session.id);
                }
                Scheduler.checkMainThread();
                CastRouteManager connectionManager = controller.connectionManager;
                Scheduler.checkMainThread();
                // For a group that already exists, no new session is built; a status request is
                // flagged and sent again on the existing connection manager.
                connectionManager.statusRequestPending = true;
                connectionManager.sendPendingRequest();
            }
            // Runs in both branches while the lock is still held.
            this.dispatchUpdate();
        }
        // Called outside the lock on either the new or the existing session.
        controller.connect();
    }

    @Override
    public final void removeAllGroups() {
        // Works from a copy of the keys, so each key present at the start is visited once while
        // removeGroup deletes entries from the map.
        Set keys = new HashSet<>(this.groupsByKey.keySet());
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            this.removeGroup(key);
        }
    }

    @Override
    public final void disconnectAll() {
        // Disconnects each record but leaves every map entry in place, unlike resetDevice.
        for (DeviceRecord deviceRecord : (Collection<DeviceRecord>) connectionsById.values()) {
            deviceRecord.route.log();
            deviceRecord.disconnect();
        }
    }

    @Override
    public final void resetDevice(CastRoute session) {
        // For a known route the steps run in order: remove the group named by the record's
        // groupKey, disconnect, release, drop the map entry, then clear appData to AppData.EMPTY.
        // An unknown route changes nothing.
        DeviceRecord controller = this.findControllerFor(session);
        if (controller != null) {
            session.log();
            String groupId = controller.groupKey;
            if (groupId != null) {
                this.removeGroup(groupId);
            }
            controller.disconnect();
            controller.release();
            this.forgetConnection(session);
            session.appData = AppData.EMPTY;
        }
    }

    @Override
    public final void removeGroupByRoute(CastRoute deviceToRemove) {
        // Searches idsByKey for the first key whose route id equals the route's id; with no match,
        // or a null route id, nothing is removed.
        String groupIdToRemove = null;

        Iterator iterator = this.idsByKey.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((String) entry.getValue()).equals(deviceToRemove.id)) {
                groupIdToRemove = (String) entry.getKey();
                break;
            }
        }
        if (groupIdToRemove != null) {
            this.removeGroup(groupIdToRemove);
        }
    }

    @Override
    public final void onCastDeviceDetected(CastDevice castDevice) {
        // For every group session, adds the detected device to that group's routesById or
        // refreshes its existing entry, then rebuilds the routes and notifies the session
        // callback, even when nothing changed.
        for (CastSession groupCastSession : (Collection<CastSession>) groupsByKey.values()) {
            Scheduler.checkMainThread();

            String deviceId = castDevice.d;
            castDevice.b();
            String deviceName = castDevice.o;

            CastRouteManager connectionManager = groupCastSession.connectionManager;
            Scheduler.checkMainThread();

            if (connectionManager.routesById.get(castDevice.b()) != null) {
                // Rebuild the known route with the device's current details.
                SelectableDevice selectableDevice = (SelectableDevice) connectionManager.routesById.get(castDevice.b());
                SelectableDevice updatedDevice;

                if (selectableDevice == null) {
                    updatedDevice = null;
                } else {
                    DeviceDescriptor2 knownDescriptor = selectableDevice.descriptor;

                    // The new descriptor takes its first three values from the detected device and
                    // keeps the ipAddress and port already stored for it.
                    DeviceDescriptor2 descriptor = new DeviceDescriptor2(castDevice.b(), castDevice.d, castDevice.h,
                            knownDescriptor.ipAddress, knownDescriptor.port);

                    SelectableDeviceBuilder builder = SelectableDevice.builder();
                    builder.setDescriptor(descriptor);
                    builder.ipAddress = castDevice.c;
                    builder.setModelName(castDevice.g);

                    // The rebuilt route keeps its previous selectionState.
                    updatedDevice = connectionManager.applySelectionFlags(builder.build(), selectableDevice.selectionState);
                }

                if (updatedDevice != null) {
                    connectionManager.routesById.put(castDevice.b(), updatedDevice);
                }
            } else {
                // A device not yet known to this group is added as DESELECTED.
                connectionManager.routesById.put(castDevice.b(), connectionManager.createDeviceRoute(castDevice, SelectionState.DESELECTED));
            }
            AnimationEndCallback sessionCallback = connectionManager.sessionCallback;
            // The callback is read before refreshRoutes and told of the change after it.
            connectionManager.refreshRoutes();
            sessionCallback.notifyChanged();
        }
    }

    @Override
    public final void reconnect(CastRoute session, DeviceStateListener listener) {
        DeviceRecord controller;
        synchronized (this.connectionsById) {
            controller = findControllerFor(session);
            if (controller == null) {
                // A route with no castDevice gets a warning and no record, and the method returns
                // without connecting anything.
                if (session.castDevice == null) {
                    ((LogBuilder) ((LogBuilder) logger.atWarning()).atLine(73))
                            .logFormat("Tried to create a connection for %s but castDevice was null", session.log());
                    controller = null;
                } else {
                    session.log();
                    LocalConnectionCallback callback = new LocalConnectionCallback(this, session, listener);

                    ProviderPair connectionFactory = this.connectionFactory;
                    Object connectionTag = DeviceRecord.connectionTag;
                    Context context = ((ContextProvider) connectionFactory.contextProvider).get();
                    Object dependency = connectionFactory.dependency;
                    controller = new DeviceRecord(context, session, callback, listener, null, null);
                }
                if (controller == null) {
                    ((LogBuilder) ((LogBuilder) logger.atWarning()).atLine(75)).log("Failed to create a local connection.");
                    return;
                }
                // Stored under session.id, the same key findControllerFor reads, so the next call
                // for this route reuses the record.
                this.connectionsById.put(session.id, controller);
            } else {
                session.log();
            }
        }

        controller.connect();
    }

    public final void forgetConnection(CastRoute session) {
        // Removes by deviceId when that key is present and by route id otherwise. Example:
        // deviceId "d1" is not a key, so the entry under session.id goes. persistor is posted even
        // when nothing was removed.
        String deviceId = session.deviceId;
        if (deviceId != null && this.connectionsById.containsKey(deviceId)) {
            this.connectionsById.remove(session.deviceId);
        } else {
            this.connectionsById.remove(session.id);
        }
        this.persistor.postValue(null);
    }

    public final void removeGroup(String groupKey) {
        // An unknown key returns at once with no dispatch, so a second call for the same key, such
        // as from GroupConnectionCallback after a removal, does nothing.
        DeviceRecord groupToRemove = (CastSession) this.groupsByKey.get(groupKey);
        if (groupToRemove == null) {
            return;
        }
        groupToRemove.route.log();
        // The entry is taken out of groupsByKey before the session is released.
        this.groupsByKey.remove(groupKey);
        groupToRemove.release();

        String groupRouteId = (String) this.idsByKey.remove(groupKey);

        // persistor is posted only when the group had a route id recorded; dispatchUpdate runs for
        // every group that was found.
        if (groupRouteId != null) {
            this.connectionsById.remove(groupRouteId);
            this.persistor.postValue(null);
        }
        this.dispatchUpdate();
    }
}
