/*
 * Tracks cast routes found over the network, Bluetooth and session updates, and moves each route
 * among a connected list, a connecting list, a disconnected list and a recent list. Discovery
 * callbacks (onDeviceFound, onSessionChanged, startBluetoothPairing) create or reuse routes, place
 * them with addDevice, and then query device info and subscribe to events through a per-route
 * connection. State changes pass through onDeviceStateChanged, which can move routes between lists
 * and then forwards the change to every registered DeviceStateListener. Most list scans run while
 * holding the connectedDevices lock, and the lookup helpers read the union that getAllDevices
 * builds.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.cast.CastDevice;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class DeviceManager2 implements CastDeviceManager2 {

  /**
   * Both logger fields refer to the same instance.
   */
  public static final Logger2 LOG = Logger2.create("bdm");
  public static final Logger2 LOGGER = LOG;
  private String currentNetwork;
  public final ApiClient eventBus;
  private final ScriptEnvironment analytics;
  private final BootstrapEventLogger eventFactory;
  private final QueueHolder sessionFactory;
  private final CompositeProvider controllerFactory;
  private final GroupOperationBroadcaster groupLinker;
  private final RouteProvider castChannel;
  private final CastDeviceManager sessionStore;
  private final WifiManager wifiManager;
  private final Clock appContext;
  /**
   * Registered DeviceStateListeners; copied into a copy-on-write set so notification loops can run
   * while listeners are added or removed.
   */
  private final Set observers;
  private final Set updateListeners;
  /**
   * Cast device ids that start with this value from CastFlags are skipped in onDeviceFound.
   */
  private final String localPrefix;
  /**
   * Ids read from the comma-separated "hiddenDevices" preference; a hidden Bluetooth BSSID or
   * session device id is routed to the connecting list instead of the connected list.
   */
  private final HashSet hiddenDevices;
  private final Set dismissedDevices;
  public final Map sessionsById;
  /**
   * Futures waiting for a route at a host address; onDeviceFound completes and removes the entry
   * when a device at that address is seen.
   */
  private final Map pendingByAddress;
  /**
   * Four-thread pool handed to each DeviceConnection built in requestDeviceInfo.
   */
  private final ExecutorService executor;
  private boolean discovering;
  public Runnable startTask;
  public final SettableFuture tracker;

  public Optional wifiEnabled;

  private final List networkListeners;
  /**
   * Synchronized list; code that iterates it or uses it to guard multi-step updates locks on the
   * list itself.
   */
  public final List connectedDevices;
  private final List connectingDevices;
  /**
   * Routes kept aside by Wi-Fi BSSID or session device id, so a later Bluetooth or session update
   * for the same key reuses the same route object.
   */
  private final ConcurrentHashMap deferredDevices;
  public final List disconnectedDevices;
  public final List recentDevices;
  /**
   * Address-and-port keys that already had a device info query launched, so each endpoint is
   * queried at most once while its key stays here.
   */
  public final Set launchedKeys;
  /**
   * Address-and-port keys that already had an event subscription started; see subscribeEvents.
   */
  public final Set pendingKeys;
  public final Set sessionKeys;
  public boolean stopped;

  public DeviceManager2(
      Context applicationContext,
      ApiClient eventBus,
      ScriptEnvironment analytics,
      BootstrapEventLogger eventFactory,
      QueueHolder sessionFactory,
      CompositeProvider controllerFactory,
      GroupOperationBroadcaster groupLinker,
      CastDeviceManager sessionStore,
      RouteProvider castChannel,
      WifiManager wifiManager,
      Clock appContext,
      Set observers,
      Set updateListeners,
      Set unusedListeners,
      byte[] tag1,
      byte[] tag2,
      byte[] tag3,
      byte[] tag4) {
    // Both preference strings are split on commas; an empty or missing value leaves the set empty
    // rather than holding one empty entry.
    SharedPreferences preferences = DefaultPrefs.get(applicationContext);
    this.sessionsById = new ArrayMap();
    this.pendingByAddress = new ArrayMap();
    this.tracker = SettableFuture.create();
    new ValueHolder(Boolean.valueOf(false));
    this.wifiEnabled = Optional.empty();
    this.networkListeners = new ArrayList();
    this.connectedDevices = Collections.synchronizedList(new ArrayList());
    this.connectingDevices = Collections.synchronizedList(new ArrayList());
    this.deferredDevices = new ConcurrentHashMap();
    this.disconnectedDevices = Collections.synchronizedList(new ArrayList());
    this.recentDevices = new CopyOnWriteArrayList();
    this.launchedKeys = Collections.synchronizedSet(new HashSet());
    this.pendingKeys = Collections.synchronizedSet(new HashSet());
    this.sessionKeys = Collections.synchronizedSet(new HashSet());
    this.stopped = false;
    this.eventBus = eventBus;
    this.analytics = analytics;
    this.eventFactory = eventFactory;
    this.sessionFactory = sessionFactory;
    this.controllerFactory = controllerFactory;
    this.groupLinker = groupLinker;
    this.castChannel = castChannel;
    this.sessionStore = sessionStore;
    this.wifiManager = wifiManager;
    this.appContext = appContext;
    this.observers = new CopyOnWriteArraySet(observers);
    this.updateListeners = new CopyOnWriteArraySet(updateListeners);
    new CopyOnWriteArraySet(unusedListeners);
    this.localPrefix = (String) CastFlags.deviceIdFlag.get();
    String hiddenValue = preferences.getString("hiddenDevices", "");
    this.hiddenDevices = new HashSet();
    if (!TextUtils.isEmpty(hiddenValue)) {
      Collections.addAll(this.hiddenDevices, hiddenValue.split(","));
    }
    String dismissedValue = preferences.getString("dismissedDevices", "");
    this.dismissedDevices = new HashSet();
    if (!TextUtils.isEmpty(dismissedValue)) {
      Collections.addAll(this.dismissedDevices, dismissedValue.split(","));
      this.dismissedDevices.size();
    }
    this.executor = Executors.newFixedThreadPool(4);
    this.startTask = new SwitchRunnable(this, 3);
    // Registers this manager with the group broadcaster under the broadcaster's own lock, so its
    // list is not changed while another thread iterates it.
    synchronized (groupLinker.activeGroups) {
      groupLinker.activeGroups.add(this);
    }
    new HashMap();
  }

  private final CastRoute newDevice() {
    // New routes carry the shared clock, which CastRoute uses for its info-age and expiry checks.
    return new CastRoute(this.appContext);
  }

  /**
   * Only the first call after discovery stops connects the session store; later calls do
   * nothing.
   */
  private final synchronized void startScanning() {
    if (!discovering) {
      this.sessionStore.connectAll();
      discovering = true;
    }
  }

  /**
   * Adds under the list lock and notifies update listeners before releasing it, so listeners run
   * while the connecting list is held.
   */
  private final void enqueueConnecting(CastRoute device) {
    synchronized (connectingDevices) {
      connectingDevices.add(device);
      connectingDevices.size();
      notifyUpdateListeners();
    }
  }

  /**
   * Moves a route out of the connected list, fires state 3, then appends it to the recent list
   * once; a route already there is not added a second time.
   */
  private final void markRecent(CastRoute device) {
    connectedDevices.remove(device);
    onDeviceStateChanged(device, 3);
    if (!recentDevices.contains(device)) {
      recentDevices.add(device);
      recentDevices.size();
    }
  }

  /**
   * Tells every status listener that the device set changed; called after discovery or pruning
   * changes the lists.
   */
  private final void notifyNetworkListeners() {
    Iterator it = networkListeners.iterator();
    while (it.hasNext()) {
      StatusListener listener = (StatusListener) it.next();
      listener.onStarted();
    }
  }

  /**
   * Disconnects the session store only when discovery is running and neither status listeners nor
   * state observers remain.
   */
  private final synchronized void stopScanningIfIdle() {
    if (discovering & networkListeners.isEmpty() && observers.isEmpty()) {
      sessionStore.disconnectAll();
      discovering = false;
    }
  }

  /**
   * Only groups qualify; an empty group qualifies, a group with members needs a cast device
   * reporting capability 64, and a group already in the recent list never qualifies.
   */
  private final boolean isRecentCandidate(CastRoute route) {
    if (!route.isGroup()) {
      return false;
    }
    RouteGroup group = (RouteGroup) route;
    if (!group.members.isEmpty()) {
      CastDevice castDevice = group.castDevice;
      if (castDevice == null || !castDevice.hasCapability(64)) {
        return false;
      }
    }
    return !recentDevices.contains(group);
  }

  /** Removes a device by list type constant (1=Connected, 2=Connecting, 3=Disconnected, 4=Recent). */
  private final boolean removeDeviceAt(int index, int listType) {
    List list;
    switch (listType - 1) {
      case 0:
        list = connectedDevices;
        break;
      case 1:
        list = connectingDevices;
        break;
      case 2:
        list = disconnectedDevices;
        break;
      default:
        list = recentDevices;
        break;
    }
    // The device is expired only when checkExpiry leaves isStillPresent false; present devices
    // stay and the method returns false.
    CastRoute device = (CastRoute) list.get(index);
    device.checkExpiry();
    if (device.isStillPresent()) {
      return false;
    }
    removeFromList(device, list);
    // Only the connecting list notifies update listeners here, because removeFromList handles
    // connected-list events itself.
    if (list == connectingDevices) {
      notifyUpdateListeners();
    }
    device.getName();
    device.getRouteId();
    appContext.now();
    // Released only after being unlinked from its list, so no list keeps a released route.
    device.release();
    return true;
  }

  /**
   * Null on either side counts as no match; otherwise both ids are normalized by DeviceUtils
   * before comparing.
   */
  private static final boolean sameId(String first, String second) {
    if (first == null || second == null) {
      return false;
    }
    return DeviceUtils.normalizeDeviceId(first).equals(DeviceUtils.normalizeDeviceId(second));
  }

  /**
   * Groups (isPrimary true) are matched by id only; a single device that misses by id falls back
   * to the first non-group route with the same address.
   */
  private final CastRoute findDeviceByIdOrAddress(String deviceId, String address, boolean isPrimary) {
    CastRoute device;
    device = findUnifiedDevice(deviceId);
    if (device != null || isPrimary) {
      return device;
    }
    for (Iterator iterator = getAllDevices().iterator(); iterator.hasNext(); ) {
      device = (CastRoute) iterator.next();
      if (!device.isGroup() && Objects.equals(device.getAddress(), address)) {
        return device;
      }
    }
    return null;
  }

  protected final void requestDeviceInfo(CastRoute route, boolean applicationStatus) {
    BrightnessControl connection;
    // A local route with Wi-Fi enabled gets a LocalCastDevice. Every other route gets a
    // DeviceConnection to its address on the route's port (8008 unless discovery reports
    // another) and 8443.
    if (isWifiEnabled() && route.isLocal()) {
      CompositeProvider compositeProvider = this.controllerFactory;
      int transport = route.info.type;
      String deviceId = route.remoteId;
      Object localLog = LocalCastDevice.LOG;

      CastDeviceManager deviceManager = (CastDeviceManager) ((Factory) compositeProvider.deviceManagerProvider).get();
      deviceManager.getClass();

      Object contextRef = compositeProvider.contextRef;

      Executor3 executor3 = ThreadProvider.createExecutor();

      ScriptEnvironment environment = (ScriptEnvironment) ((Factory) compositeProvider.analyticsProvider).get();
      environment.getClass();

      Clock clock = (Clock) ((Factory) compositeProvider.clockProvider).get();
      clock.getClass();

      connection = new LocalCastDevice(transport, deviceId, deviceManager, executor3, environment, clock, null, null);
    } else {
      QueueHolder queueHolder = sessionFactory;
      String address = route.getAddress();
      DeviceAddress deviceAddress = new DeviceAddress(address, route.port, 8443);
      int routeType = route.info.type;
      String primaryProtocol = route.getProtocol();
      ExecutorService executorService = executor;
      Object connectionLog = DeviceConnection.LOG;
      executorService.getClass();
      Object headRef = queueHolder.head;
      WifiConnector wifiConnector = (WifiConnector) ((Factory) queueHolder.tail).get();
      wifiConnector.getClass();
      ScriptEnvironment scriptEnvironment = (ScriptEnvironment) ((Factory) queueHolder.pending).get();
      scriptEnvironment.getClass();
      BootstrapEventLogger eventLogger = ((ScopedProvider) queueHolder.buffer).get();
      SessionState sessionState = (SessionState) ((Factory) queueHolder.stash).get();
      sessionState.getClass();
      connection = new DeviceConnection(deviceAddress, routeType, 3, null, primaryProtocol, null, executorService,
              wifiConnector, scriptEnvironment, eventLogger, sessionState, null, null, null);
    }

    // The key is recorded before the query is sent, so a second call for the same address and port
    // skips the query even while the first answer is still pending.
    boolean notLaunched =
        !launchedKeys.contains(IpAndServicePort.of(route.getAddress(), route.port));
    if (notLaunched) {
      // Info is queried when missing, or on request once the last answer is older than 20 seconds.
      boolean needsInfo = true;
      if (route.hasDeviceInfo()) {
        needsInfo = false;
        if (applicationStatus) {
          long lastInfoTime = route.lastInfoTime;
          if (lastInfoTime == -1L || route.clock.now() - lastInfoTime > 20000L) {
            needsInfo = true;
          }
        }
      }
      if (needsInfo) {
        String address = route.getAddress();
        String deviceKey = route.getName();
        int capabilities = 0;
        DeviceInfo deviceMeta = route.info;
        if (deviceMeta != null) {
          String[] features = deviceMeta.features;
          if (features != null) {
            // Set to 1 only when the device info lists at least one feature; the value picks which
            // of two request flags is passed to onLocaleChanged.
            capabilities = features.length != 0 ? 1 : 0;
          }
        }
        DeviceInfoCallback callback = new DeviceInfoCallback(this, deviceKey, address, route, connection);
        IpAndServicePort lookupKey = IpAndServicePort.of(address, route.port);
        launchedKeys.add(lookupKey);
        connection.onLocaleChanged(capabilities != 1 ? 16752622 : 16748526, null, false, callback);
      }
    }

    // Event subscription starts for any non-zero route type, or for type 0 once device info is
    // known.
    if (route.info.type != 0 || route.hasDeviceInfo()) {
      subscribeEvents(connection, route);
    }
  }

  /**
   * Pinned devices skip state 3 only when the flag is true; otherwise state 3 fires before the
   * append, and onDeviceStateChanged removes a route already in the disconnected list, so it is
   * appended again at the end.
   */
  public final void markDisconnected(CastRoute device, boolean unusedFlag) {
    if (device == null) {
      return;
    }
    connectedDevices.remove(device);
    if (!device.isPinned() || !unusedFlag) {
      onDeviceStateChanged(device, 3);
    }
    if (!disconnectedDevices.contains(device)) {
      disconnectedDevices.add(device);
      String name = device.info.name;
      disconnectedDevices.size();
    }
  }

  public final void notifyUpdateListeners() {
    Iterator it = updateListeners.iterator();
    while (it.hasNext()) {
      ((UpdateListener) it.next()).onUpdated();
    }
  }

  /**
   * Fires state 1 only for routes in the connected, disconnected or recent list; connecting routes
   * are ignored.
   */
  public final void refreshDevice(CastRoute device) {
    if (getAllDevices().contains(device)) {
      onDeviceStateChanged(device, 1);
    }
  }

  public final void reconnectAll() {
    synchronized (connectedDevices) {
      Iterator iterator = getAllDevices().iterator();
      while (iterator.hasNext()) {
        CastRoute route = (CastRoute) iterator.next();
        // A route is skipped when it is a group, or when it has neither a cast device nor a host
        // address; every other route is queried with forced refresh, so info older than 20 seconds
        // is fetched again.
        boolean shouldReconnect = (route.castDevice == null
            && TextUtils.isEmpty(route.info.hostAddress))
            || route.isGroup();
        if (!shouldReconnect) {
          requestDeviceInfo(route, true);
        }
      }
    }
  }

  /**
   * Only removal from the connected list fires state 3; other lists are changed silently.
   */
  public final void removeFromList(CastRoute device, List list) {
    list.remove(device);
    if (device != null) {
      if (list == connectedDevices) {
        onDeviceStateChanged(device, 3);
      }
    }
    if (list == connectedDevices && device != null) {
      device.getName();
    }
  }

  /**
   * For each region in the route's info the matching group loses this member unless the group is
   * pinned. For example, removing the last member of a two-member group after the other left
   * empties it, so the group moves to the recent list; a group with members left only gets a state
   * 1 refresh.
   */
  public final void detachFromGroups(CastRoute route) {
    List groups = route.info.getRegions();
    int size = groups.size();
    for (int i = 0; i < size; i++) {
      ScreenRegion region = (ScreenRegion) groups.get(i);
      RouteGroup group = findGroupById(region.key);
      if (group != null && !group.isPinned()) {
        group.members.remove(route);
        String deviceName = route.deviceId;
        String groupName = region.key;
        if (group.members.isEmpty()) {
          markRecent(group);
        } else {
          refreshDevice(group);
        }
      }
    }
  }

  public final boolean isWifiEnabled() {
    // An empty Optional, meaning the Wi-Fi state is not yet known, counts as disabled.
    return wifiEnabled.isPresent() && ((Boolean) wifiEnabled.get()).booleanValue();
  }

  @Override
  public final void onDeviceStateChanged(CastRoute route, int state) {
    // A state 1 event for a route with no controller is dropped unless the route is in the
    // connected, disconnected or recent list.
    if (state == 1 && sessionStore.findControllerFor(route) == null) {
      if (!getAllDevices().contains(route)) {
        return;
      }
    }
    if (state == 3) {
      // A connected route is disconnected, and removeFromList calls back here with state 3, so
      // observers can see state 3 from both the nested and the outer call. A disconnected route is
      // dropped from its list, removed from groups and reset.
      if (connectedDevices.contains(route)) {
        disconnectDevice(route);
      } else if (disconnectedDevices.contains(route)) {
        String deviceName = route.deviceId;
        removeFromList(route, disconnectedDevices);
        detachFromGroups(route);
        sessionStore.resetDevice(route);
      }
    } else if (state != 5 && state == 6) {
      sessionStore.removeGroupByRoute(route);
    }

    Iterator iterator = observers.iterator();
    while (iterator.hasNext()) {
      DeviceStateListener observer = (DeviceStateListener) iterator.next();
      observer.onDeviceStateChanged(route, state);
    }
  }

  @Override
  public final int getDeviceCount() {
    // Counts only the connected list.
    return connectedDevices.size();
  }

  @Override
  public final CastRoute findDevice(String deviceId) {
    // Exact route-id match, searched first in the connected, disconnected and recent lists and
    // then in the connecting list under its lock.
    for (CastRoute route : (List<CastRoute>) getAllDevices()) {
      if (route.getRouteId().equals(deviceId)) {
        return route;
      }
    }
    synchronized (connectingDevices) {
      for (CastRoute route : (List<CastRoute>) connectingDevices) {
        if (route.getRouteId().equals(deviceId)) {
          return route;
        }
      }
    }
    return null;
  }

  @Override
  public final List getRelatedDevices(CastRoute route) {
    // Holds the route plus at most one partner sharing its region key with the opposite leader
    // flag, e.g. a leader returns itself and the first non-leader in that region; a route with no
    // membership yields an empty list.
    List result = new ArrayList(2);
    ScreenRegion membership = route.getMembership();
    if (membership != null) {
      result.add(route);
      String key = membership.key;
      boolean wantLeader = !membership.isLeader();
      Iterator iterator = getAllDevices().iterator();
      while (iterator.hasNext()) {
        CastRoute candidate = (CastRoute) iterator.next();
        ScreenRegion candidateMembership = candidate.getMembership();
        if (candidateMembership != null && candidateMembership.key.equals(key)) {
          if (candidate.isGroupLeader() == wantLeader) {
            result.add(candidate);
            break;
          }
        }
      }
    }
    return result;
  }

  @Override
  public final void addListener(DeviceStateListener listener) {
    // Adding a state observer starts discovery if it is not running.
    observers.add(listener);
    startScanning();
  }

  @Override
  public final void setStatusListener(StatusListener listener) {
    // The current SSID is read each time and stored in currentNetwork at the end, so the next call
    // compares against this network.
    String network = WifiUtils.getCurrentSsid(wifiManager);
    networkListeners.add(listener);
    startScanning();
    NetworkInfo.State state = NetworkInfo.State.CONNECTED;
    // Only a change from a known, different network enters this branch; on the first call
    // currentNetwork is still null.
    if (!TextUtils.isEmpty(currentNetwork) && !TextUtils.equals(currentNetwork, network)) {
      currentNetwork = network;
      if (state.equals(NetworkInfo.State.DISCONNECTED)) {
        synchronized (connectedDevices) {
          List localDevices = new ArrayList();
          for (Object item : connectedDevices) {
            CastRoute device = (CastRoute) item;
            if (device.getLastSeen(2) == -1L && device.getLastSeen(3) == -1L) {
              localDevices.add(device);
            }
          }
          for (Object item : localDevices) {
            CastRoute device = (CastRoute) item;
            sessionStore.resetDevice(device);
            connectedDevices.size();
            disconnectDevice(device);
          }
        }
      }
    }
    currentNetwork = network;
  }

  @Override
  public final void connectDevice(CastRoute route, ScanInterval scanInterval) {
    CastDevice castDevice = route.castDevice;
    if (castDevice != null) {
      // Nothing happens when the route has no cast device; otherwise its cast id is evicted from
      // the route provider with the given interval.
      String key = castDevice.b();
      castChannel.evictDevice(key, scanInterval);
    }
  }

  @Override
  public final void launchApp(String deviceId, DeviceInfo deviceInfo, CastDevice castDevice) {
    // A linked id in the device info is removed from the route provider before the route itself is
    // looked up.
    if (deviceInfo != null) {
      String dep = deviceInfo.linkedId;
      if (dep != null) {
        castChannel.removeDevice(dep);
      }
    }
    CastRoute device = this.findDevice(deviceId);
    if (device != null) {
      // Without device info, an unreachable route is disconnected; with info, the route is updated
      // from the cast device when one is given, then refreshed with state 1.
      if (deviceInfo == null) {
        if (!device.isReachable()) {
          this.disconnectDevice(device);
        }
      } else {
        if (castDevice != null) {
          device.updateFromCastDevice(castDevice, deviceInfo);
        }
        this.refreshDevice(device);
      }
    }
  }

  @Override
  public final void startBluetoothPairing(BluetoothDevice bluetoothDevice, BleScanInformation bleInfo, long timestamp) {
    String bssid = bleInfo.wifiBssid;
    String name = bluetoothDevice.getName();
    boolean startsWithPrefix = name != null ? name.startsWith("") : true;
    if (!startsWithPrefix) {
      return;
    }
    int beaconVersion = bleInfo.bleBeaconVersion;
    String wifiBssid = bleInfo.wifiBssid;
    boolean shouldUpdateDeferredFlag = false;
    boolean routedToConnecting = false;
    // The connecting-list lock guards the whole hidden-device branch, so the connecting-list check
    // and the insert happen as one step.
    synchronized (connectingDevices) {
      if (hiddenDevices.contains(wifiBssid)) {
        for (Object o : connectingDevices) {
          CastRoute route = (CastRoute) o;
          String deviceKey = route.getDeviceKey();
          // A hidden BSSID already in the connecting list only gets its Bluetooth data updated.
          if (deviceKey != null && deviceKey.equals(wifiBssid)) {
            String deviceName = bleInfo.deviceName;
            route.updateFromBluetooth(bluetoothDevice, bleInfo);
            return;
          }
        }
        // Beacon version 2 or higher gets a new connecting route; older beacons are parked in
        // deferredDevices under the BSSID and reused on the next scan.
        if (beaconVersion >= 2) {
          String deviceName = bleInfo.deviceName;
          CastRoute newRoute = newDevice();
          enqueueConnecting(newRoute);
          newRoute.updateFromBluetooth(bluetoothDevice, bleInfo);
          routedToConnecting = true;
        } else {
          String deviceName = bleInfo.deviceName;
          CastRoute newRoute;
          if (deferredDevices.containsKey(wifiBssid)) {
            newRoute = (CastRoute) deferredDevices.get(wifiBssid);
          } else {
            newRoute = new CastRoute(appContext);
            ConcurrentHashMap deferred = deferredDevices;
            String deferredKey = bleInfo.wifiBssid;
            deferred.put(deferredKey, newRoute);
          }
          newRoute.updateFromBluetooth(bluetoothDevice, bleInfo);
        }
        shouldUpdateDeferredFlag = true;
      }
    }

    if (routedToConnecting) {
      notifyNetworkListeners();
    }

    // Hidden BSSIDs stop here, so they never reach the connected-list path below.
    if (shouldUpdateDeferredFlag) {
      return;
    }

    synchronized (connectedDevices) {
      CastRoute known = findByDeviceKey(bssid);
      SetupEvent event = eventFactory.createEvent(139);
      // The setup event records 1 when no known route has this BSSID as its device key and 2 when
      // one does.
      int eventValue = known == null ? 1 : 2;
      event.setValue(eventValue);
      event.timestamp = timestamp;
      analytics.logTimedEvent(event);
      if (known != null) {
        known.updateFromBluetooth(bluetoothDevice, bleInfo);
        refreshDevice(known);
      } else if (beaconVersion >= 2) {
        String deviceName = bleInfo.deviceName;
        CastRoute newRoute = newDevice();
        newRoute.updateFromBluetooth(bluetoothDevice, bleInfo);
        addDevice(newRoute);
        routedToConnecting = true;
      } else {
        String deviceName = bleInfo.deviceName;
        CastRoute newRoute;
        if (deferredDevices.containsKey(bleInfo.wifiBssid)) {
          newRoute = (CastRoute) deferredDevices.get(bleInfo.wifiBssid);
        } else {
          newRoute = new CastRoute(appContext);
          ConcurrentHashMap deferred = deferredDevices;
          String deferredKey = bleInfo.wifiBssid;
          deferred.put(deferredKey, newRoute);
        }
        newRoute.updateFromBluetooth(bluetoothDevice, bleInfo);
      }
    }
    if (routedToConnecting) {
      notifyNetworkListeners();
    }
  }

  @Override
  public final void onSessionChanged(String name, String deviceId, boolean cached) {
    CastRoute newRoute;
    if (name != null) {
      boolean nameIsResource = name.startsWith("");
      if (!nameIsResource) {
        return;
      }
    }
    synchronized (this.connectingDevices) {
      // Hidden session ids go to the connecting list; an id already there is ignored, and a
      // deferred route for the id is taken out and reused.
      boolean hidden = this.hiddenDevices.contains(deviceId);
      if (hidden) {
        Iterator iterator = this.connectingDevices.iterator();
        while (iterator.hasNext()) {
          CastRoute route = (CastRoute) iterator.next();
          boolean matches = Objects.equals(route.getDeviceKey(), deviceId);
          if (matches) {
            return;
          }
        }
        if (this.deferredDevices.containsKey(deviceId)) {
          newRoute = (CastRoute) this.deferredDevices.remove(deviceId);
        } else {
          newRoute = new CastRoute(this.appContext);
        }
        this.enqueueConnecting(newRoute);
        newRoute.updateFromSession(name, deviceId, cached);
        return;
      }
    }
    synchronized (this.connectedDevices) {
      boolean sessionChanged;
      boolean isNewLocal = false;
      CastRoute route = this.findByDeviceKey(deviceId);
      if (route != null) {
        isNewLocal = false;
        // An existing route counts as changed only when the session name differs, which triggers a
        // state 1 refresh after the update.
        sessionChanged = !Objects.equals(name, route.sessionName);
      } else {
        isNewLocal = true;
        sessionChanged = false;
        // A deferred route for this id is reused and removed from the deferred map; otherwise a
        // fresh route is created.
        if (this.deferredDevices.containsKey(deviceId)) {
          route = (CastRoute) this.deferredDevices.get(deviceId);
          this.deferredDevices.remove(deviceId);
        } else {
          route = this.newDevice();
        }
      }
      route.updateFromSession(name, deviceId, cached);
      if (isNewLocal) {
        this.addDevice(route);
      }
      if (sessionChanged) {
        this.refreshDevice(route);
      }
    }
    // Runs for every session update outside the hidden branch, including ones that changed
    // nothing.
    this.notifyNetworkListeners();
  }

  @Override
  public final void disconnectDevice(CastRoute route) {
    route.getName();
    // Persistent routes stay in the connected list, yet are still removed from groups and have
    // their session reset.
    if (!route.info.isPersistent()) {
      removeFromList(route, connectedDevices);
    }
    detachFromGroups(route);
    sessionStore.resetDevice(route);
  }

  @Override
  public final void removeListener(DeviceStateListener listener) {
    observers.remove(listener);
    stopScanningIfIdle();
  }

  @Override
  public final void startScan() {
    // Sets the flag and reposts startTask through the Scheduler, cancelling the same task first.
    stopped = true;
    Scheduler.cancel(startTask);
    Scheduler.post(startTask);
  }

  @Override
  public final void stopScan() {
    // Resets sessions for the connected, disconnected and recent routes, then removes every group;
    // connecting routes are not reset here.
    synchronized (connectedDevices) {
      Iterator iterator2 = getAllDevices().iterator();
      while (iterator2.hasNext()) {
        CastRoute device = (CastRoute) iterator2.next();
        sessionStore.resetDevice(device);
      }
    }
    sessionStore.removeAllGroups();
  }

  @Override
  public final boolean isScanning() {
    return connectedDevices.isEmpty();
  }

  @Override
  public final boolean isConnected() {
    // Prunes expired entries from all four lists and the deferred map, returning whether any list
    // entry was removed.
    boolean removed = false;
    // Each list is walked from its last index down, so removing an entry never shifts an index
    // still to be visited; with three entries the order is 2, 1, 0.
    for (int i = connectedDevices.size() - 1; i >= 0; i--) {
      removed |= removeDeviceAt(i, 1);
    }
    for (int i = connectingDevices.size() - 1; i >= 0; i--) {
      removed |= removeDeviceAt(i, 2);
    }
    for (int i = disconnectedDevices.size() - 1; i >= 0; i--) {
      removed |= removeDeviceAt(i, 3);
    }
    for (int i = recentDevices.size() - 1; i >= 0; i--) {
      removed |= removeDeviceAt(i, 4);
    }
    // Deferred routes that are no longer present are dropped through the key iterator; these
    // removals do not count toward the return value.
    Iterator iterator = deferredDevices.keySet().iterator();
    while (iterator.hasNext()) {
      CastRoute deferred = (CastRoute) deferredDevices.get(iterator.next());
      deferred.checkExpiry();
      if (!deferred.isStillPresent()) {
        iterator.remove();
      }
    }
    if (removed) {
      notifyNetworkListeners();
    }
    return removed;
  }

  @Override
  public final void onDeviceFound(RouteInfo deviceInfo) {
    CastDevice castDevice = CastDevice.getFromBundle(deviceInfo.extras);
    String sessionId = deviceInfo.extras.getString("com.google.android.gms.cast.EXTRA_SESSION_ID");

    // A route carrying a session id goes to the session path and returns; an empty id is logged
    // and ignored, while a missing id falls through to normal discovery.
    if (sessionId != null) {
      if (TextUtils.isEmpty(sessionId)) {
        Log2.log(LOG.atWarning(), "Session ID is not available in the route.", 'q');
        return;
      }
      DeviceRecord record = sessionStore.getRegistry(sessionId);
      CastRoute device;
      // Reuses the route already registered for this session when there is one.
      if (record == null) {
        device = newDevice();
      } else {
        device = record.route;
      }
      device.updateFromCastDevice(castDevice, null);
      CastDeviceManager deviceManager = sessionStore;
      List result = new ArrayList();
      // The session connects with cast devices from every connected route, plus pinned
      // disconnected routes that pass the stereo predicate.
      synchronized (connectedDevices) {
        Iterator iterator = connectedDevices.iterator();
        while (iterator.hasNext()) {
          CastRoute route = (CastRoute) iterator.next();
          CastDevice routeDevice = route.castDevice;
          if (routeDevice != null) result.add(routeDevice);
        }
      }
      List<CastRoute> candidates;
      synchronized (disconnectedDevices) {
        candidates = (List<CastRoute>) disconnectedDevices.stream()
            .filter(DevicePredicate.stereoPredicate).collect(Collectors.toList());
      }
      for (CastRoute route : candidates) {
        if (route.isPinned()) {
          CastDevice routeDevice = route.castDevice;
          if (routeDevice != null) result.add(routeDevice);
        }
      }
      deviceManager.connect(device, sessionId, result, this);
      return;
    }

    String friendlyName = castDevice.d;
    if (friendlyName != null && !friendlyName.startsWith("")) {
      return;
    }

    // Cast devices whose id starts with the local prefix, or equals "__opencast__", are not
    // tracked.
    if (castDevice != null && (castDevice.b().startsWith(this.localPrefix) || "__opencast__".equals(castDevice.b()))) {
      return;
    }

    boolean isGroupDevice = castDevice.hasCapability(32);
    CastRoute route;
    synchronized (this.connectedDevices) {
      // With Wi-Fi enabled, a local connected route sharing this remote id is disconnected, only
      // the first match is checked, and a local controller for the id is reset.
      if (this.isWifiEnabled()) {
        String remoteId = castDevice.o;
        Iterator iterator = this.connectedDevices.iterator();
        while (iterator.hasNext()) {
          CastRoute candidate = (CastRoute) iterator.next();
          if (TextUtils.equals(candidate.remoteId, remoteId)) {
            if (candidate.isLocal()) {
              this.disconnectDevice(candidate);
            }
            break;
          }
        }

        DeviceRecord record = this.sessionStore.getControllerById(castDevice.o);
        if (record != null && record.route.isLocal()) {
          this.sessionStore.resetDevice(record.route);
        }
      }

      String hostAddress = castDevice.c.getHostAddress();
      String deviceId = castDevice.b();
      int deviceType = castDevice.g;
      boolean rebindFlag;

      // A persistent route with the same device key takes priority over the id or address match
      // and receives the new host address.
      route = this.findDeviceByIdOrAddress(deviceId, hostAddress, isGroupDevice);

      CastRoute byDeviceKey = this.findByDeviceKey(castDevice.m);
      if (byDeviceKey != null && byDeviceKey.info.isPersistent()) {
        byDeviceKey.info.hostAddress = hostAddress;
        route = byDeviceKey;
      }
      if (route != null) {
        TextUtils.isEmpty(route.getDeviceKey());
      }
      if (route == null) {
        if (isGroupDevice) {
          String groupDeviceId = castDevice.b();
          route = new RouteGroup(groupDeviceId, this.appContext);
        } else {
          route = this.newDevice();
        }
        // New routes are only added to a list after their data and group state are filled in
        // below.
        rebindFlag = true;
      } else {
        rebindFlag = false;
      }
      // Pending address cleanup
      synchronized (this.pendingByAddress) {
        // Anyone waiting on this host address gets the route, whether it is new or reused, and the
        // wait entry is removed.
        if (this.pendingByAddress.containsKey(hostAddress)) {
          SettableFuture awaiter = (SettableFuture) this.pendingByAddress.remove(hostAddress);
          awaiter.set(route);
        }
      }
      // A group-capable device matched to a non-group route is logged and dropped without being
      // updated.
      if (isGroupDevice && !(route instanceof RouteGroup)) {
        ((LogBuilder) LOG.at(LogUtil.FATAL_LEVEL).withLine(123)).logWithArgs(
            "Found device with group capability but isn't a DeviceGroup. Type= %s, Build= %s",
            route.getType(), route.info.getBuildVersion());
        return;
      }
      route.updateFromCastDevice(castDevice, null);
      if (isGroupDevice) {
        RouteGroup group = (RouteGroup) route;
        DeviceInfo groupInfo = group.info;
        groupInfo.pendingUpdate = false;
        groupInfo.pendingSetup = false;
        groupInfo.modelInfo = castDevice.e;

        CastRoute leader = null;
        // The leader is the first non-group route whose address equals the group's address, or
        // null when none matches.
        if (route.isGroup()) {
          String address = route.getAddress();
          Iterator iterator = this.getAllDevices().iterator();
          while (iterator.hasNext()) {
            CastRoute device = (CastRoute) iterator.next();
            if (!device.isGroup() && Objects.equals(device.getAddress(), address)) {
              leader = device;
              break;
            }
          }
        }
        group.leader = leader;
        ArrayList members = new ArrayList();
        List source;
        // Pinned groups collect members from every known list, others only from the connected
        // list; candidates must be reachable, non-local, multizone-capable, have a host address
        // and list a region keyed by the group id.
        if (group.isPinned()) {
          source = this.getAllDevices();
        } else {
          source = this.connectedDevices;
        }
        Iterator it2 = source.iterator();
        while (it2.hasNext()) {
          CastRoute candidate = (CastRoute) it2.next();
          if (candidate.isGroup()) continue;
          if (TextUtils.isEmpty(candidate.info.hostAddress)) continue;
          if (!candidate.isReachable()) continue;
          if (!candidate.info.multizoneSupported) continue;
          if (candidate.isLocal()) continue;
          List infoList = candidate.info.getRegions();
          if (infoList != null) {
            int size = infoList.size();
            for (int i = 0; i < size; i++) {
              String infoKey = ((ScreenRegion) infoList.get(i)).key;
              if (infoKey.equals(group.deviceId)) {
                members.add(candidate);
                break;
              }
            }
          }
        }
        group.members = members;
        GroupOperationBroadcaster broadcaster = this.groupLinker;

        String groupId = group.deviceId;
        // A pending group operation is consumed once: the entry is removed and DISCOVER SUCCESS is
        // broadcast before linking is checked.
        if (!TextUtils.isEmpty(groupId) && broadcaster.pendingOperations.containsKey(groupId)) {
          DrmSession session = (DrmSession) broadcaster.pendingOperations.get(groupId);
          broadcaster.pendingOperations.remove(groupId);

          Object sessionRef = session.session;

          Scheduler.cancel(null);

          GroupOperationType discover = GroupOperationType.DISCOVER;
          GroupOperationResult success = GroupOperationResult.SUCCESS;

          long startTimeMillis = session.startTimeMillis;

          broadcaster.broadcastOperation(discover, success, group.getName(), groupId);
          String linkId = group.groupId;
          String deviceName = group.getName();
          CastRoute groupLeader = group.leader;

          // LINKING FAILURE is broadcast when there is no leader, when the leader lacks link data,
          // credentials or cloudcast support, or when the group name is empty; otherwise nothing
          // more is broadcast here.
          if (groupLeader == null) {
            ((LogBuilder) ((LogBuilder) GroupOperationBroadcaster.LOGGER.atSevere())
                .withLine(154))
                .log("Linking group (%s) failed (no leader).", linkId);
            broadcaster.broadcastOperation(GroupOperationType.LINKING, GroupOperationResult.FAILURE, deviceName, linkId);
          } else if (groupLeader.getLinkData() != null && groupLeader.getLinkCredentials() != null
              && groupLeader.supportsCloudcast()) {
            if (TextUtils.isEmpty(deviceName)) {
              ((LogBuilder) ((LogBuilder) GroupOperationBroadcaster.LOGGER.atSevere())
                  .withLine(153))
                  .log("Linking group (%s) can't be performed  (empty name).", linkId);
              broadcaster.broadcastOperation(GroupOperationType.LINKING, GroupOperationResult.FAILURE, deviceName, linkId);
            }
          } else {
            ((LogBuilder) ((LogBuilder) GroupOperationBroadcaster.LOGGER.atSevere())
                .withLine(152))
                .log("Linking group (%s) can't be performed (leader missing data or doesn't support cloudcast).",
                    linkId);
            broadcaster.broadcastOperation(GroupOperationType.LINKING, GroupOperationResult.FAILURE, deviceName, linkId);
          }
        }
      } else {
        // Every group at the same address gets this device as its leader, and the device's info is
        // requested without forced refresh.
        Iterator iterator = this.getAllDevices().iterator();
        while (iterator.hasNext()) {
          CastRoute device = (CastRoute) iterator.next();
          if (!device.isGroup()) continue;
          if (!device.getAddress().equals(route.getAddress())) continue;
          device.getName();
          route.getName();
          ((RouteGroup) device).leader = route;
        }
        this.requestDeviceInfo(route, false);
      }

      if (rebindFlag) {
        this.addDevice(route);
      } else if (this.isRecentCandidate(route)) {
        this.markRecent(route);
      }
    }

    // Routes with no controller are handed to the session store to reconnect; every found device
    // is then reported to the session store and status listeners.
    if (this.sessionStore.findControllerFor(route) == null) {
      SimpleConsumer simpleConsumer = SimpleConsumer.DISMISS_TASK;
      this.sessionStore.reconnect(route, this);
    }
    this.sessionStore.onCastDeviceDetected(route.castDevice);
    this.notifyNetworkListeners();
  }

  /** The devices found on the network (the connected list), as a snapshot. */
  @Override
  public final List getDevices() {
    synchronized (connectedDevices) {
      return new ArrayList(connectedDevices);
    }
  }

  @Override
  public final List filterDevices(Predicate predicate) {
    synchronized (connectedDevices) {
      // The filter runs under the list lock and collects into a new list from the factory, so the
      // result does not change with the connected list.
      return (List) connectedDevices.stream().filter(predicate).collect(Collectors.toCollection(FactoryProvider.listFactory));
    }
  }

  @Override
  public final void onDeviceLost(CastDevice castDevice) {
    String hostAddress = castDevice.c.getHostAddress();
    boolean group = castDevice.hasCapability(32);
    // A lost device keeps its list entry; only a route that is neither subscribed nor local loses
    // its remote id.
    CastRoute route = this.findDeviceByIdOrAddress(castDevice.b(), hostAddress, group);
    if (route != null && !route.isSubscribed() && !route.isLocal()) {
      route.remoteId = null;
    }
  }

  @Override
  public final String toString() {
    String joined = TextUtils.join(", ", getAllDevices());
    return joined;
  }

  /**
   * Only group routes are compared, using normalized ids; a miss is logged as a warning and
   * returns null.
   */
  public final RouteGroup findGroupById(String groupId) {
    Iterator iterator = getAllDevices().iterator();
    while (iterator.hasNext()) {
      CastRoute route = (CastRoute) iterator.next();
      if (route.isGroup()) {
        String dev = route.deviceId;
        boolean matched = sameId(dev, groupId);
        if (matched) {
          return (RouteGroup) route;
        }
      }
    }
    LogBuilder log = (LogBuilder) LOG.atWarning();
    log = (LogBuilder) log.withLine(103);
    log.log("Failed to find device group for id %s.", groupId);
    return null;
  }

  /**
   * Uses Objects.equals, so a null key matches the first known route whose device key is also
   * null.
   */
  public final CastRoute findByDeviceKey(String deviceKey) {
    Iterator iterator = this.getAllDevices().iterator();
    while (iterator.hasNext()) {
      CastRoute route = (CastRoute) iterator.next();
      if (Objects.equals(route.getDeviceKey(), deviceKey)) {
        return route;
      }
    }
    return null;
  }

  /**
   * Compares normalized device ids across all known routes, logging a warning and returning null
   * when none matches.
   */
  public final CastRoute findUnifiedDevice(String id) {
    Iterator iterator = getAllDevices().iterator();
    while (iterator.hasNext()) {
      CastRoute route = (CastRoute) iterator.next();
      String deviceId = route.deviceId;
      boolean matched = sameId(deviceId, id);
      if (matched) {
        return route;
      }
    }
    LogBuilder log = (LogBuilder) LOG.atWarning();
    log = (LogBuilder) log.withLine(104);
    log.log("Failed to find unified device for id %s.", id);
    return null;
  }

  /**
   * Builds a fresh list in the order connected, disconnected, recent; the connecting list is left
   * out. With two connected routes and one recent route it holds three entries, connected ones
   * first.
   */
  public final List getAllDevices() {
    ArrayList result = new ArrayList();
    result.addAll(connectedDevices);
    result.addAll(disconnectedDevices);
    result.addAll(recentDevices);
    return result;
  }

  /**
   * A non-pinned route whose group id is the region key of a known leader goes to the disconnected
   * list; otherwise a recent candidate goes to the recent list, and any other route is connected
   * and fires state 5. Pinned routes also go to the disconnected list, without a state 3 event.
   */
  public final void addDevice(CastRoute route) {
    boolean pinned = route.isPinned();
    if (!pinned) {
      Iterator iterator = getAllDevices().iterator();
      boolean matched = false;
      while (iterator.hasNext()) {
        CastRoute existing = (CastRoute) iterator.next();
        ScreenRegion region = existing.getMembership();
        if (region != null && region.isLeader() && region.key.equals(route.groupId)) {
          matched = true;
          break;
        }
      }
      if (!matched) {
        if (isRecentCandidate(route)) {
          recentDevices.add(route);
          recentDevices.size();
          return;
        }
        connectedDevices.add(route);
        connectedDevices.size();
        onDeviceStateChanged(route, 5);
        return;
      }
    }
    markDisconnected(route, true);
  }

  /**
   * Subscribes at most once per address and port, and never for a route that already reports a
   * subscription; the key is recorded before onResume is called.
   */
  public final void subscribeEvents(BrightnessControl connection, CastRoute route) {
    IpAndServicePort key = IpAndServicePort.of(route.getAddress(), route.port);
    if (!pendingKeys.contains(key)) {
      boolean subscribed = route.isSubscribed();
      if (!subscribed) {
        String address = route.getAddress();
        String name = route.getName();
        AppDeviceIdCallback callback = new AppDeviceIdCallback(this, name, address, route);
        IpAndServicePort lookupKey = IpAndServicePort.of(address, route.port);
        pendingKeys.add(lookupKey);
        connection.onResume(callback);
      }
    }
  }

  /** Forgets every device found so far; discovery fills the lists again. */
  @Override
  public final void clearDevices() {
    synchronized (connectedDevices) {
      connectedDevices.clear();
    }
    disconnectedDevices.clear();
    recentDevices.clear();
  }

  public final List getConnectedDevices() {
    // Returns the live synchronized list, not a copy, so callers must lock on it while iterating.
    return connectedDevices;
  }

  public final void dispose() {
    // no-op
  }
}
