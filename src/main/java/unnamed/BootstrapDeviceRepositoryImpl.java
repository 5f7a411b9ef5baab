package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's BootstrapDeviceRepository: the bootstrap devices (the smart-home devices to set up)
 * found through the home devices, the nearby hubs that set them up. A scan enters each home device
 * in deviceMap with the devices found through it and polls it (StartPollingCoroutine) on a
 * background scope while the home graph is loaded; the devices found are handed out as a LiveData
 * set of DisplayConfig. It also asks a home device to set up one of them (setupDevice) and follows
 * the setup through the polling rounds.
 */
public final class BootstrapDeviceRepositoryImpl implements BootstrapDeviceRepository {
    static final Logger2 logger = Logger2.create("bdr");

    /** The pause between two polling rounds of a home device. */
    static final long POLL_INTERVAL_MILLIS = 5000L;

    final HomeGraph homeGraph = new HomeGraph();
    /** Where deviceMap is changed and the polling rounds' queries run (the main dispatcher). */
    final CoroutineDispatcher dispatcher;
    /** The bootstrap devices found, by the home device they were found through. */
    final Map<BootstrapHomeDevice, Set<DisplayConfig>> deviceMap = new ConcurrentHashMap<>();

    private final Factory deviceManagerProvider;
    /** Where the hubs are asked for their devices (off the main thread). */
    private final CoroutineDispatcher background;
    /** Runs the polling loops, one child per home device; a failed loop leaves the others running. */
    private final CoroutineScope scope;
    private final MutableLiveData<Set<DisplayConfig>> foundDevices = new MutableLiveData<>(Collections.emptySet());
    private final MutableLiveData<Set<DisplayConfig>> savedDevices = new MutableLiveData<>(Collections.emptySet());
    private volatile Set<BootstrapHomeDevice> selectedDevices = Collections.emptySet();
    /** The setups asked of each home device and not yet done: their statuses by bootstrap device id. */
    final Map<BootstrapHomeDevice, Map<String, MutableLiveData<SetupStatus>>> setups = new ConcurrentHashMap<>();

    /**
     * The page loader and session providers are not read: the hubs are reached through the
     * connections the setup view model makes, and the session provider of the graph hands out
     * only a placeholder.
     */
    public BootstrapDeviceRepositoryImpl(Factory deviceManagerProvider, Factory pageLoaderProvider, Factory sessionProvider,
            Factory wifiScanKeyProvider, Factory scanTimerKeyProvider) {
        this.deviceManagerProvider = deviceManagerProvider;
        this.dispatcher = (CoroutineDispatcher) scanTimerKeyProvider.get();
        this.background = (CoroutineDispatcher) wifiScanKeyProvider.get();
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(background));
    }

    /** The home the devices are set up in, as far as the repository knows it. */
    final class HomeGraph {
        /** Loaded once the home has devices to poll. */
        boolean isLoaded() {
            return !getHomeDevices().isEmpty();
        }
    }

    /**
     * The devices of hostDisplays of the given version (0 for any) and, unless deviceTypes is null
     * or empty, of one of the given DeviceTypes.
     */
    static Set<DisplayConfig> selectDevicesFor(Set<DisplayConfig> hostDisplays, int version, List deviceTypes) {
        Set<DisplayConfig> selected = new LinkedHashSet<>();
        for (DisplayConfig device : hostDisplays) {
            if (version != 0 && device.getVersion() != version) {
                continue;
            }
            // DisplayConfig has no device-type accessor of its own; the type is read from the
            // timeout slot, which equals() counts as part of the device's identity.
            if (deviceTypes != null && !deviceTypes.isEmpty()
                    && !deviceTypes.contains(device.getTimeout().orElse(null))) {
                continue;
            }
            selected.add(device);
        }
        return selected;
    }

    /**
     * selectDevicesFor with the arguments that the defaults flags leave out: flag 2 leaves out the
     * version (any version), flag 4 the device types (any type).
     */
    static Set<DisplayConfig> selectDevices(Set<DisplayConfig> hostDisplays, int version, int defaults) {
        return selectDevicesFor(hostDisplays, (defaults & 2) != 0 ? 0 : version, null);
    }

    @Override
    public final BootstrapHomeDevice findBootstrapDevice(DisplayConfig config) {
        for (Map.Entry<BootstrapHomeDevice, Set<DisplayConfig>> entry : deviceMap.entrySet()) {
            if (entry.getValue().contains(config)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Drops the devices found so far; the home devices stay polled. */
    @Override
    public final void clearDevices() {
        for (BootstrapHomeDevice device : deviceMap.keySet()) {
            deviceMap.replace(device, Collections.emptySet());
        }
        publish();
    }

    @Override
    public final Set getSelectedDevices() {
        return selectedDevices;
    }

    @Override
    public final LiveData saveDevices(List list) {
        savedDevices.setValue(new LinkedHashSet<DisplayConfig>(list));
        return loadDevices();
    }

    /** The home devices the caller chose; they take the place of the ones found on the network. */
    @Override
    public final void setSelectedDevices(Set set) {
        selectedDevices = set;
    }

    /** The saved devices, of any version. */
    @Override
    public final LiveData loadDevices() {
        return select(savedDevices, new SetTransformer(1));
    }

    /** The version 1 devices found through the home devices. */
    @Override
    public final LiveData startScan() {
        return select(scan(), new SetTransformer(0));
    }

    @Override
    public final LiveData startScan(List deviceTypes) {
        return select(scan(), new ContextSupplier(deviceTypes, 0));
    }

    /**
     * The devices the caller chose, or else the devices on the network that can set up
     * smart-home devices.
     */
    @Override
    public final Set getHomeDevices() {
        Set<BootstrapHomeDevice> selected = selectedDevices;
        if (!selected.isEmpty()) {
            return selected;
        }
        Set<BootstrapHomeDevice> homeDevices = new LinkedHashSet<>();
        for (Object item : ((CastDeviceManager2) deviceManagerProvider.get()).getDevices()) {
            CastRoute route = (CastRoute) item;
            DeviceInfo info = route.info;
            if (info.aoghSupported) {
                String address = route.getAddress();
                homeDevices.add(new BootstrapHomeDevice(route.id, address == null ? "" : address, route.port, 8443,
                        info.version, info.macAddress, null, route.getDeviceType(), route.deviceId,
                        info.aoghApiVersion, false, info));
            }
        }
        return homeDevices;
    }

    /**
     * Starts the device scan and polls every home device not polled yet. The LiveData holds the
     * devices found through all home devices.
     */
    private LiveData<Set<DisplayConfig>> scan() {
        ((CastDeviceManager2) deviceManagerProvider.get()).startScan();
        for (BootstrapHomeDevice device : (Set<BootstrapHomeDevice>) getHomeDevices()) {
            if (deviceMap.putIfAbsent(device, Collections.emptySet()) == null) {
                startPolling(device);
            }
        }
        publish();
        return foundDevices;
    }

    /** Polls the home device until the home graph is lost; then the found devices are republished. */
    private void startPolling(BootstrapHomeDevice device) {
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StartPollingCoroutine(this, device, null));
        job.invokeOnCompletion(cause -> {
            publish();
            return Unit.INSTANCE;
        });
    }

    /**
     * One polling round's query: asks the home device over its local HTTP API for the bootstrap
     * devices it sees, and enters them under it (while it is still polled) on the dispatcher. A
     * failed query leaves the devices found before.
     */
    final void queryBootstrapDevices(BootstrapHomeDevice device) {
        BootstrapDevicesRequest request = new BootstrapDevicesRequest(new RequestParams(null,
                new DeviceAddress(device.ipAddress, device.webPort, device.webHttpsPort), false, java.util.Optional.empty()));
        background.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            ResultCode result = request.execute();
            if (result != ResultCode.OK) {
                logger.atWarning().log("Bootstrap device query to %s failed: %s", device, result);
                return;
            }
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                if (deviceMap.replace(device, new LinkedHashSet<>(request.devices)) != null) {
                    publish();
                }
                checkSetups(device, request);
            });
        });
    }

    /**
     * Sends the setup request on the background dispatcher and queries the home device at once;
     * the polling rounds then follow the setup until it is done.
     */
    @Override
    public final LiveData setupDevice(BootstrapHomeDevice homeDevice, DisplayConfig device) {
        MutableLiveData<SetupStatus> status = new MutableLiveData<>(SetupStatus.IN_PROGRESS);
        if (homeDevice == null) {
            logger.atWarning().log("No home device to set up %s through", device);
            status.setValue(SetupStatus.FAILED);
            return status;
        }
        SetupBootstrapDeviceRequest request = new SetupBootstrapDeviceRequest(new RequestParams(null,
                new DeviceAddress(homeDevice.ipAddress, homeDevice.webPort, homeDevice.webHttpsPort), false,
                java.util.Optional.empty()), SessionIds.getInstance().id, SessionIds.getInstance().nextId(), device.getName());
        background.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            ResultCode result = request.execute();
            if (result != ResultCode.OK) {
                logger.atWarning().log("Setup of %s through %s failed: %s", device, homeDevice, result);
                status.postValue(SetupStatus.FAILED);
                return;
            }
            setups.computeIfAbsent(homeDevice, key -> new ConcurrentHashMap<>()).put(device.getName(), status);
            queryBootstrapDevices(homeDevice);
        });
        return status;
    }

    /**
     * After a query of the home device: a device it was asked to set up that it no longer lists is
     * set up; one it lists as FAILED has failed. Posted after the devices found, so a reader of
     * the status sees them already.
     */
    private void checkSetups(BootstrapHomeDevice device, BootstrapDevicesRequest request) {
        Map<String, MutableLiveData<SetupStatus>> asked = setups.getOrDefault(device, Collections.emptyMap());
        Set<String> listed = new HashSet<>();
        for (DisplayConfig found : request.devices) {
            listed.add(found.getName());
        }
        for (String id : new java.util.ArrayList<>(asked.keySet())) {
            if (!listed.contains(id)) {
                asked.remove(id).postValue(SetupStatus.SUCCEEDED);
            } else if ("FAILED".equals(request.setupStates.get(id))) {
                asked.remove(id).postValue(SetupStatus.FAILED);
            }
        }
    }

    /** The devices of the LiveData that the selector keeps, following the LiveData. */
    private static LiveData select(LiveData<Set<DisplayConfig>> devices, Transformer selector) {
        Function1<Set<DisplayConfig>, Object> transform = selector::transform;
        return Transformations.map(devices, transform);
    }

    private void publish() {
        Set<DisplayConfig> found = new HashSet<>();
        for (Set<DisplayConfig> devices : deviceMap.values()) {
            found.addAll(devices);
        }
        foundDevices.postValue(found);
    }
}
