package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.collection.ArrayMap;
import java.util.Collections;

import androidx.lifecycle.ViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SetupViewModel extends ViewModel {
    public static final Logger2 LOGGER;

    static {
        Duration.ofMillis(500L);
        Duration.ofSeconds(20L);
        LOGGER = Logger2.create("bcq");
    }

    public final Map stateByKey = new ArrayMap();
    public final List queue = new ArrayList();
    public final MutableLiveData connectionState = new MutableLiveData();
    public final MutableLiveData scanning = new MutableLiveData();
    public final QueueHolder service;
    public final MutableLiveData stopped;
    /** The picker's indication events; nothing posts to them. */
    public final MutableLiveData indicationEvents;
    private final MutableLiveData navigationEvent = new MutableLiveData();
    public final EventStatus connectionStatus;
    /** Logs the setup events. */
    public final ScriptEnvironment component;
    public final BootstrapEventLogger eventBus;
    public final EventStatus locked;
    public final EventStatus leaseTimeout;
    public final SessionIds clock;
    public final BootstrapDeviceRepository platform;
    public final Runnable timeoutTask;
    public final Runnable delayedTask;
    public final Map callbacks;
    public final List filters;
    public DeviceType theme;
    public DisplayConfig currentDevice;
    public BootstrapHomeDevice deviceState;
    public LiveData pending;
    public int sequenceNumber;
    public List items;
    /** The setup mode the host started the flow in; 0 until the host set the model up. */
    public int mode;
    /** The MAC addresses of the devices the flow was started for (empty for a deeplink). */
    public List macAddresses;

    public SetupViewModel(QueueHolder serviceQueue, ScriptEnvironment component, 
                          BootstrapEventLogger eventBus, BootstrapDeviceRepository platform, 
                          byte[] ignore1, byte[] ignore2, byte[] ignore3, byte[] ignore4) {
        this.indicationEvents = new MutableLiveData();
        
        this.callbacks = new ArrayMap();
        this.filters = new ArrayList();
        this.connectionStatus = new EventStatus();
        // The deeplink start gives the first scan 3 s (the host posts this task then); then the
        // host moves on through connectionStatus: the picker for the devices found, or the
        // troubleshooting pages when none was found.
        this.timeoutTask = () -> connectionStatus.setValue(true);
        
        this.service = serviceQueue;
        Boolean falseVal = Boolean.valueOf(false);
        this.stopped = new MutableLiveData(falseVal);
        new MutableLiveData(falseVal);
        
        connectionState.setValue(SetupStatus.NOT_STARTED);
        scanning.setValue(falseVal);
        
        this.component = component;
        this.eventBus = eventBus;
        
        this.locked = new EventStatus(falseVal);
        this.leaseTimeout = new EventStatus(falseVal);
        
        this.clock = SessionIds.getInstance();
        this.platform = platform;
        // Scanning starts before the device list is cleared. pending holds the source that
        // startScan returned.
        this.pending = platform.startScan();
        
        platform.clearDevices();
        // Posted 2 s after SETUP_COMPLETE in the multiple-setup flows: the host moves on through
        // locked (its flow fragment first, then its next step, or the end with its result).
        this.delayedTask = () -> locked.setValue(true);
    }

    public final LiveData getPlatformAdapter() {
        return platform.loadDevices();
    }

    /**
     * Lazily creates one state per key, starting at NOT_STARTED. Later calls with the same key
     * return the same object. Stored values must be EventStatus, or the cast fails.
     */
    public final MutableLiveData stateFor(String key) {
        MutableLiveData state = (EventStatus) this.stateByKey.get(key);
        if (state == null) {
            state = new EventStatus();
            state.setValue(SetupStatus.NOT_STARTED);
            this.stateByKey.put(key, state);
        }
        return state;
    }

    /**
     * A cached deviceState wins. Otherwise the device is looked up from currentDevice on every
     * call without caching, and the result is null when no device is selected.
     */
    public final BootstrapHomeDevice getDeviceState() {
        BootstrapHomeDevice result;
        if (this.deviceState == null) {
            if (this.currentDevice != null) {
                result = platform.findBootstrapDevice(this.currentDevice);
            } else {
                result = null;
            }
        } else {
            result = this.deviceState;
        }
        return result;
    }

    public final DeviceType getDeviceType() {
        // Null and UNKNOWN both fall back to LIGHT.
        return (this.theme == null || this.theme == DeviceType.UNKNOWN) 
                ? DeviceType.LIGHT 
                : (this.theme == null ? DeviceType.LIGHT : this.theme);
    }

    /** Asks the host to confirm leaving the flow: the host shows its back-confirmation dialog. */
    public final void requestBackConfirmation() {
        scanning.postValue(true);
    }

    /** Navigation events of the flow; nothing posts to it, so its observers are never called. */
    public final LiveData getNavigationEvent() {
        return navigationEvent;
    }

    /** Drops the devices found so far; the running scan fills the list again. */
    public final void refresh() {
        platform.clearDevices();
    }

    /**
     * Sets up the current device through the home device it was found through: connectionState
     * follows the setup, and the device joins queue (the devices set up) once it is set up.
     */
    public final void startSetup() {
        DisplayConfig device = currentDevice;
        connectionState.setValue(SetupStatus.IN_PROGRESS);
        LiveData setup = platform.setupDevice(getDeviceState(), device);
        setup.observeForever(new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object status) {
                if (status == SetupStatus.IN_PROGRESS) {
                    return;
                }
                setup.removeObserver(this);
                if (status == SetupStatus.SUCCEEDED) {
                    queue.add(device);
                }
                connectionState.setValue(status);
            }
        });
    }

    public final void markFinished() {
        stopped.postValue(true);
    }

    /**
     * Replaces the previous filters rather than merging them. A null set throws
     * NullPointerException from addAll after the old filters are already cleared.
     */
    public final void setFilters(Set filters) {
        this.filters.clear();
        this.filters.addAll(filters);
    }

    /**
     * A null list selects nothing and passes an empty set. Duplicates collapse in the HashSet.
     */
    public final void applyFilters(ArrayList filters) {
        Set set;
        if (filters == null) {
            set = Collections.emptySet();
        } else {
            set = new HashSet(filters);
        }
        platform.setSelectedDevices(set);
    }

    /**
     * Keeps deviceState in step with currentDevice. A null result clears both.
     */
    public final void setCurrentDevice(DisplayConfig result) {
        this.currentDevice = result;
        if (result != null) {
            deviceState = platform.findBootstrapDevice(result);
        } else {
            deviceState = null;
        }
    }

    @Override
    public final void onCleared() {
    }
}
