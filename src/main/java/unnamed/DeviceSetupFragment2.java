/*
 * Keeps the state of one device setup in a retained fragment and runs the asynchronous connection
 * steps against it. That state covers the target (BLE device or network address), the Wi-Fi
 * credentials, the device configuration and the timeouts. getConnection builds the connection
 * lazily from whichever target is set, and the target setters drop the old connection so the next
 * call rebuilds it. Steps post timeout tasks on the handler and hand callback objects to the
 * connection or scanners, and those callbacks come back into methods such as applyConnectionState,
 * handleError or pollConnectionStatus. Results go out through notifyListener and notifyError,
 * which queue them in pendingEvents while no listener is attached; setListener replays the queue.
 * onCreate must run before the steps, because it creates the handler and reads the timeouts.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.Resources;
import android.location.Geocoder;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.CastDevice;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

// Holds the state of a device setup and drives its connection steps
public final class DeviceSetupFragment2 extends Fragment {
  public static final Logger2 LOGGER = Logger2.forTag("bpg");

  /**
   * Events raised while no listener is attached, in arrival order. setListener replays
   * EventRecord, ErrorRecord and StageResult entries and drops Defaults entries, which
   * pollConnectionStatus adds. The 10 is only the starting capacity; the deque grows as needed.
   */
  public final ArrayDeque pendingEvents = new ArrayDeque<>(10);
  /**
   * Replaced by applyConnectionState, which carries over the retained values while the current one
   * is not yet configured. Saved and restored with the instance state.
   */
  public DeviceInfo deviceConfiguration = new DeviceInfo();
  public SetupEventListener listener;
  /**
   * Built on demand by getConnection; null means the next call builds it again.
   * setBluetoothDevice, setNetworkAddress and prepareConnection reset it and set it back to null.
   */
  public BrightnessControl connection;
  /**
   * BLE target; setBluetoothDevice and setNetworkAddress each clear the other target, and
   * getConnection prefers this one when both are set.
   */
  private BluetoothDevice bleDevice;
  /**
   * Connection of the step in progress. notifyListener, notifyError and showError clear it;
   * onDestroy and cancelPending act on it while it is set.
   */
  private BrightnessControl activeConnection;
  public String[] appIds;
  public boolean setupMode;
  public SetupExtension setupSession;
  public ApiClient apiClient;
  public ConfigData appDeviceInfo;
  public ScriptEnvironment scriptEnvironment;
  public BootstrapEventLogger eventLogger;
  public Factory scannerFactory;
  public QueueHolder queueHolder;
  public LazyProvider scanCallbackProvider;
  public LazyProvider auxiliaryProvider;
  public Factory wifiManagerProvider;
  public EndpointScanner endpointScanner;
  public RouteListener routeListener;
  public Context context;
  public Geocoder geocoder;
  public ListeningExecutorService executor2;
  public Executor executor;
  public Handler handler;
  public CastDeviceManager2 castDeviceManager;
  public PlacesHelper placesHelper;
  public Lookup lookup;
  public CastDevice castDevice;
  public ConnectionMode connectionState = ConnectionMode.UNKNOWN; // Record the last observed connection state
  /**
   * Timeouts read from integer resources in onCreate. The first two set the scan deadline in
   * scanForDevice, chosen by setupMode; scanTimeoutMs delays the scan timeout task; nextTimeoutMs
   * and connectTimeoutMs feed the deadlines in startSetupFlow.
   */
  private int hotspotTimeoutMs;
  private int wifiTimeoutMs;
  public int scanTimeoutMs;
  public int connectTimeoutMs;
  private int nextTimeoutMs;
  public BinaryPayload binaryPayload = null;
  /**
   * Delayed task from startSetupFlow; cancelPending removes it from the handler and failWithError
   * forgets it.
   */
  public Runnable pendingRunnable;
  private Runnable statusPollRunnable; // Hangs on to the last runnable for connection status polling.
  /**
   * Set by cancelPending and reset by setActiveConnection, so it describes only the step started
   * last.
   */
  public boolean cancelled = false;
  /**
   * Both deadlines are on the SystemClock.elapsedRealtime clock, so changes to the wall clock do
   * not move them.
   */
  public long deadline;
  public long deadlineElapsed;
  /**
   * The retry loop that joins the host network; cancelPending marks it cancelled, logs its event
   * with result 2 and drops it.
   */
  public HostConnectionRetry connectionRetry;
  public String setupPin;
  public String countryCode;
  public DeviceAddress deviceNetAddress;
  public String ssid;
  public String password;
  /**
   * Besides the network target, useHotspot makes getConnection pass mode 4 instead of 1 and add
   * the hotspot password and config.
   */
  public boolean useHotspot;
  public RouteProvider routeProvider;
  public ArrayList scannedNetworks;
  public WifiConnector wifiConnector;
  public WifiManager wifiManager;
  public CastLogDownloader logDownloader;
  public ConnectionWatcher connectionWatcher;
  public SessionState sessionState;
  /**
   * Attached as listener to every connection built in getConnection and createConnection, and also
   * used to report request events.
   */
  public final AnimationEndCallback eventListener = new AnimationEndCallback(this);

  /**
   * The arguments are set as fields, not as a fragment argument Bundle. They survive recreation
   * through onSaveInstanceState and onCreate, and through setRetainInstance.
   */
  public static DeviceSetupFragment2 newInstance(boolean setupMode, SetupExtension setupSession) {
    DeviceSetupFragment2 fragment = new DeviceSetupFragment2();
    fragment.setupMode = setupMode;
    fragment.setupSession = setupSession;
    return fragment;
  }

  public static final void startDiscovery(EndpointScanner scanner) {
    // Must run on the main thread; the scanner state and the timeout posting below assume it.
    Scheduler.assertMainThread();

    // A scanner from an earlier call is reused, so its callback is installed only once, when the
    // scanner is first built.
    Closer endpointScanner = scanner.scanner;
    if (endpointScanner == null) {
      Api dialDeviceScanner = scanner.context;
      // A new scanner is built from the scanner's context factories to search for the DIAL
      // multiscreen service type; requireNonNull makes a missing WifiManager fail here.
      endpointScanner = new Closer(
          (Context) ((Factory) dialDeviceScanner.valueSupplier).get(),
          ((ListeningSchedulerSupplier) dialDeviceScanner.executorSupplier).createExecutor(),
          Objects.requireNonNull((WifiManager) ((Factory) dialDeviceScanner.wifiManagerFactory).get()),
          "urn:dial-multiscreen-org:service:dial:1",
          1,
          1000);
      endpointScanner.callback = new CallbackAdapter(scanner);
    }

    scanner.setState(1);
    endpointScanner.start();
    // For a new scanner the reference is stored only after start returns.
    scanner.scanner = endpointScanner;

    // The scanner's own timeout is armed on every call, including calls that reuse a running
    // scanner.
    Scheduler.postDelayed(scanner.timeoutTask, EndpointScanner.TIMEOUT_MILLIS);
  }

  /**
   * Resets the cached connection but leaves the field set; callers that want a fresh connection
   * also set it to null.
   */
  private final void disconnectCurrent() {
    BrightnessControl connection = this.connection;
    if (connection != null) {
      connection.onReset();
    }
  }

  // Logs the error message and reports the error to the listener
  private final void showError(int eventType, String errorMessage, String tag, ResultCode error, SetupError setupError) {
    // Builds "tag: message (error)", or "tag: message" without an error, with Locale.ROOT. For
    // example, tag "Could not get app device id" and message "X" give "Could not get app device
    // id: X". Only the session state gets this text; the listener gets the plain message.
    String errorMsgFormatted;
    if (error != null) {
      errorMsgFormatted = String.format(Locale.ROOT, tag.concat(": %s (%s)"), errorMessage, error);
    } else {
      errorMsgFormatted = String.format(Locale.ROOT, tag.concat(": %s"), errorMessage);
    }
    sessionState.setRegion(errorMsgFormatted);
    clearActiveConnection();
    notifyError(eventType, null, setupError, error, errorMessage);
  }

  @Override
  public final void onDestroy() {
    // Pending work is cancelled before Wi-Fi connecting stops, so retries and polls do not start
    // new joins during teardown.
    if (this.activeConnection != null) { // If there's an active connection in progress, cancel it.
      this.cancelPending();
      wifiConnector.stopConnecting();
    }
    disconnectCurrent();
    // A null token removes every callback and message on this handler, including the timeout and
    // poll tasks the steps posted.
    if (this.handler != null) {
      // Remove all callbacks
      handler.removeCallbacksAndMessages(null);
    }
    if (this.logDownloader != null) {
      this.logDownloader.close();
    }
    if (this.connectionWatcher != null) {
      // Unregistering stops the manager from calling into a destroyed fragment; the field is
      // cleared so this runs once.
      castDeviceManager.removeListener(connectionWatcher);
      this.connectionWatcher = null;
    }
    super.onDestroy();
  }

  /**
   * Picks a path from the device's connection mode. Update-only while connected sends the play
   * request, finishes the session and records that mode. With wifiOnly, Wi-Fi not saved and
   * connected, it sends a request whose ConnectCallback continues the flow, logged as event 25 in
   * setup mode and 47 otherwise. Any other case plays, finishes, then records the mode if the
   * device is configured or else scans for the device.
   */
  public final void handleConfiguredDevice(DeviceInfo deviceInfo, BrightnessControl deambientCallback, DeviceSession deviceSession, boolean wifiOnly) {
    if (deviceInfo.connectionMode == ConnectionMode.CONNECTED_UPDATE_ONLY && this.isConnected()) {
      deviceSession.sendPlayRequest(this.scriptEnvironment, this.eventLogger);
      deviceSession.markFinished();
      this.applyConnectionState(deambientCallback, ConnectionMode.CONNECTED_UPDATE_ONLY, deviceInfo);
    } else if (wifiOnly && deviceInfo.connectionMode == ConnectionMode.CONNECTED_NOT_WIFI_SAVED && this.isConnected()) {
      int requestCode = this.setupMode ? 25 : 47;
      SetupEvent setupEvent = this.eventLogger.createEvent(requestCode);
      setupEvent.setupExtension = this.setupSession;
      deviceSession.requestWithCallback(this.scriptEnvironment, this.eventLogger, deambientCallback, deviceInfo, false, new ConnectCallback(this, deviceSession, setupEvent, deviceInfo, deambientCallback, 1));
    } else {
      deviceSession.sendPlayRequest(this.scriptEnvironment, this.eventLogger);
      deviceSession.markFinished();
      if (deviceInfo.isConfigured()) {
        this.applyConnectionState(deambientCallback, deviceInfo.connectionMode, deviceInfo);
      } else {
        this.scanForDevice(deviceSession, deviceInfo);
      }
    }
  }

  public final void failWithMessage(SetupError fetchError, String errorMessage) {
    // Same as failWithError with ResultCode.NONE.
    this.failWithError(fetchError, errorMessage, ResultCode.NONE);
  }

  /**
   * The message goes only to the session state. The listener gets an error for step 2 with
   * errorCode and a null message, and the pending task and active connection are forgotten first.
   */
  public final void failWithError(SetupError fetchError, String errorMessage, ResultCode errorCode) {
    ResultCode okCode = ResultCode.OK;
    this.sessionState.setRegion(errorMessage);
    this.clearActiveConnection();
    this.pendingRunnable = null;
    this.notifyError(2, null, fetchError, errorCode, null);
  }

  /**
   * createConnection also makes the new connection active. Without app device info it is loaded
   * first and SetupStepCallback mode 0 continues; otherwise connectOrRetry runs right away.
   */
  public final void connectToHost(String hostname, DeviceSession deviceSession, DeviceInfo deviceInfo) {
    DeviceConnection deambientCallback = this.createConnection(hostname);
    if (this.appDeviceInfo == null) {
      deambientCallback.loadAppDeviceInfo(new SetupStepCallback(this, deambientCallback, deviceSession, deviceInfo, 0));
    } else {
      this.connectOrRetry(deambientCallback, deviceSession, deviceInfo);
    }
  }

  /**
   * saved must not be null, since saved.ssid is read on every path. The host-network request
   * carries wifiSsid, while the retry loop watches saved.ssid.
   */
  public final void connectHostNetwork(DeviceSession deviceSession, String wifiSsid, AmbientSample saved, boolean isAmbientQuery) {
    // Reads as setupMode ? 23 : 45.
    SetupEvent setupEvent = this.eventLogger.createEvent(true != this.setupMode ? 45 : 23);
    setupEvent.setupExtension = this.setupSession;
    long startTime = SystemClock.elapsedRealtime();
    ActionCallback2 actionCallback = new ConnectTimeoutCallback(this, startTime);
    // For an ambient query, the flow goes on only if the phone is already on saved.ssid, which is
    // logged as event 30 (setup mode) or 55. Otherwise the timeout callback reports the failure
    // and no retry starts.
    if (isAmbientQuery) {
      boolean usingCorrectNetwork = this.wifiConnector.isConnectedTo(saved.ssid);
      if (usingCorrectNetwork) {
        ScriptEnvironment eventLogger = this.scriptEnvironment;
        int code = true != this.setupMode ? 55 : 30;
        SetupEvent setupEvent1 = this.eventLogger.createEvent(code);
        setupEvent1.setupExtension = this.setupSession;
        eventLogger.logTimedEvent(setupEvent1);
      } else {
        actionCallback.onFailed();
        return;
      }
    }

    ConnectRequest request = new ConnectRequest(this, wifiSsid, deviceSession);
    this.eventListener.onRequestEvent(RequestType.CONNECT_HOST_NETWORK, 1);
    // Stored in connectionRetry so cancelPending can stop and log it.
    this.connectionRetry = new HostConnectionRetry(saved.ssid, this.wifiConnector, request, actionCallback, setupEvent, this.scriptEnvironment, null);
    this.connectionRetry.scheduleRetry();
  }

  public final void scanForDevice(DeviceSession deviceSession, DeviceInfo deviceInfo) {
    // A direct-connect session with known device info skips discovery and fetches by SSID.
    if (deviceSession.directConnect && deviceInfo != null) {
      this.fetchDeviceInfo(deviceInfo.ssid, deviceSession);
    } else {
      // Protocol versions up to 4 are found by the DIAL endpoint scan; newer ones through Cast
      // route discovery.
      if (this.deviceConfiguration.protocolVersion <= 4) {
        SetupEvent setupEvent = this.eventLogger.createEvent(true != this.setupMode ? 46 : 24);
        setupEvent.setupExtension = this.setupSession;
        long now = SystemClock.elapsedRealtime();
        // The deadline is now plus the hotspot timeout in setup mode, or the Wi-Fi timeout
        // otherwise; the task first runs after scanTimeoutMs, independent of that deadline.
        int timeout = this.setupMode ? hotspotTimeoutMs : wifiTimeoutMs;
        ScanTimeoutTask callback = new ScanTimeoutTask(this, setupEvent, now + timeout, deviceInfo, 1);
        this.handler.postDelayed(callback, scanTimeoutMs);

        FilteredCallback filteredCallback = new FilteredCallback(new ScanResultCallback(this, deviceSession, callback, setupEvent, deviceInfo));
        EndpointScanner endpointScanner = this.endpointScanner;
        // The check and the add happen under one lock, so two threads cannot both pass the
        // duplicate check for equal listeners.
        synchronized (endpointScanner.listeners) {
          if (endpointScanner.listeners.contains(filteredCallback)) {
            throw new IllegalArgumentException("the same listener cannot be added twice");
          }
          endpointScanner.listeners.add(filteredCallback);
        }

        startDiscovery(this.endpointScanner);
        this.eventListener.onRequestEvent(RequestType.SCAN_DEVICE, 1);
      } else {
        SetupEvent setupEvent = this.eventLogger.createEvent(true != this.setupMode ? 202 : 201);
        setupEvent.setupExtension = this.setupSession;
        ScanTimeoutTask callback = new ScanTimeoutTask(this, setupEvent, deviceInfo, deviceSession, 3);
        this.routeListener = new CastDeviceCallback(this, deviceSession, callback, setupEvent, deviceInfo);
        // Cast discovery uses a fixed 30000 ms timeout instead of the resource values.
        this.handler.postDelayed(callback, 30000L);
        RouteProvider routeProvider = this.routeProvider;
        // A refresh is requested only when addCallback reports true.
        boolean added = routeProvider.addCallback(this.routeListener, "com.google.android.gms.cast.CATEGORY_CAST");
        if (added) {
          routeProvider.refresh();
        }

        this.eventListener.onRequestEvent(RequestType.SCAN_DEVICE, 1);
      }
    }
  }

  /**
   * When mode is null, control must not be null, because the state is then requested through
   * control.onDisable.
   */
  public final void applyConnectionState(BrightnessControl control, ConnectionMode mode, DeviceInfo deviceInfo) {
    if (deviceInfo != null) {
      // While the current configuration is still unconfigured, its retained values are copied into
      // the new one so replacing it does not lose them.
      if (!this.deviceConfiguration.isConfigured()) {
        deviceInfo.retainedValue = this.deviceConfiguration.retainedValue;
        deviceInfo.retainedExtra = this.deviceConfiguration.retainedExtra;
      }

      this.deviceConfiguration = deviceInfo;
    }

    if (mode != null) {
      this.deviceConfiguration.connectionMode = mode;
      // Event 2 means the connection state is now known; it is also the code EventRecordCallback
      // is given in the other branch.
      this.notifyListener(2, null);
    } else {
      EventRecordCallback callback = new EventRecordCallback(this, 2);
      control.onDisable(callback);
    }
  }

  /**
   * Selects the SSID on a fresh scan callback with PortalCheckCallback. A timeout task fires after
   * 60000 ms unless the flow removes it.
   */
  public final void fetchDeviceInfo(String ssid, DeviceSession deviceSession) {
    ScanCallback2 callback = (ScanCallback2) this.scanCallbackProvider.get();
    callback.onStart();
    ScanTimeoutTask timeoutTask = new ScanTimeoutTask(this, callback, 4);
    callback.onSelected(new PortalCheckCallback(this, deviceSession, callback, timeoutTask), ssid, true);
    this.handler.postDelayed(timeoutTask, 60000L);
    callback.onStop();
  }

  public final void showConnectingDialog(BrightnessControl control, DeviceSession deviceSession) {
    // Chooses between two flag values by whether the device is already configured; the logged
    // event is 215 in setup mode and 216 otherwise.
    int mode = this.deviceConfiguration.isConfigured() ? 16777198 : 16773102;
    int stepId = this.setupMode ? 215 : 216;
    SetupEvent controller = this.eventLogger.createEvent(stepId);
    controller.setupExtension = this.setupSession;
    SetupStepCallback deambientCallback = new SetupStepCallback(this, controller, control, deviceSession, 1);
    control.onLocaleChanged(mode, null, false, deambientCallback);
  }

  public final void connectWithRetry(BrightnessControl deambientCallback, DeviceSession deviceSession, DeviceInfo deviceInfo) {
    ScriptEnvironment scriptEnvironment = this.scriptEnvironment;
    BootstrapEventLogger eventLogger = this.eventLogger;
    DeviceInfo configuration = this.deviceConfiguration;
    SetupStepCallback callback = new SetupStepCallback(this, deviceInfo, deviceSession, deambientCallback, 3);
    SetupEvent timedEvent = deviceSession.createRequest(eventLogger, configuration, deambientCallback);
    // When the session says to wait, the control is toggled off first and ReadyStepCallback
    // fetches the details afterwards; otherwise they are fetched right away. In both paths
    // SetupStepCallback mode 3 receives the result.
    boolean shouldWait = DeviceSession.shouldWait(configuration, deambientCallback);
    if (shouldWait) {
      deambientCallback.onToggle(false, new ReadyStepCallback(deviceSession, scriptEnvironment, eventLogger, deambientCallback, configuration, timedEvent, callback, null, null, null));
    } else {
      // getClass() acts as a null check: a null control fails here with NullPointerException.
      deambientCallback.getClass();
      deviceSession.fetchDetails(scriptEnvironment, eventLogger, deambientCallback, configuration, null, timedEvent, callback);
    }
  }

  public final void fetchAppDeviceId(ResultCode error) {
    // Outside setup mode, event 9 is reported at once and nothing is requested.
    if (!this.setupMode) {
      this.notifyListener(9, null);
    } else {
      // An id that is required but missing ends the step with error step 9. With a ResultCode the
      // error message comes from handleError; without one, a message naming the device and
      // NO_APP_DEVICE_ID are used.
      if (this.deviceConfiguration.needsAppDeviceId && this.appDeviceInfo == null) {
        Log2.log(LOGGER.newEntry(), "Failed to fetch app device ID on get device info!", '\u025d');
        if (error != null) {
          String details = "Could not get app device id";
          this.handleError(9, error, details, null);
        } else {
          String details = "Could not get app device id";
          String message = this.getFormattedString(2131952211, DeviceUtils.getDisplayName(this.deviceConfiguration.getModel(), this.deviceConfiguration.customName, this.lookup, this.context));
          SetupError setupError = SetupError.NO_APP_DEVICE_ID;
          this.showError(9, message, details, null, setupError);
        }
      } else {
        String country;
        if (this.sessionState.hasCountry()) {
          // The country is sent only when the session has one and the build version is unknown
          // (-1) or at least 14864. Build 14000 gets null; build 15000 or -1 gets the country.
          int buildVersion = this.deviceConfiguration.getBuildVersion();
          if (buildVersion != -1 && buildVersion < 14864) {
            country = null;
          } else {
            country = this.sessionState.getCountry();
          }
        } else {
          country = null;
        }
        StartState callback = new StartState(this);
        SetupEvent timedEvent = this.eventLogger.createEvent(this.setupMode ? 53 : 54);
        // The timed event is 53 in setup mode and 54 otherwise; StartState continues the flow
        // through ResultCallback3.
        this.getConnection().requestDeviceInfo(country, new ResultCallback3(this, timedEvent, callback, 3));
      }
    }
  }

  public final void finishSetup() {
    // Runs asynchronously on the given executors; the consumer stores the resolved code in
    // countryCode.
    LogConstants.fetchLocation(this.geocoder, this.apiClient, this.getContext(), new CastSession2((java.util.function.Consumer) code -> this.countryCode = (String) code), this.executor2, this.executor);
  }

  public final void pollConnectionStatus(ConnectionMode connectionState, long deadline) {
    // A state change while no listener is attached queues a Defaults marker, which setListener
    // later discards.
    if (this.connectionState != connectionState) {
      if (this.listener == null) {
        this.pendingEvents.add(new Defaults());
      }

      this.connectionState = connectionState;
    }

    long now = SystemClock.elapsedRealtime();
    // The deadline is on the elapsedRealtime clock; once it has passed, the poll ends with
    // CN_STATUS_POLL_TIMEOUT and no further poll is posted.
    if (now >= deadline) {
      this.failWithMessage(SetupError.CN_STATUS_POLL_TIMEOUT, this.getString2(2131952012));
    } else {
      // Removing the earlier poll first keeps a single poll chain running every 500 ms.
      if (this.statusPollRunnable != null) {
        this.handler.removeCallbacks(this.statusPollRunnable);
      }

      this.statusPollRunnable = new StatusPollTask(this, deadline, 1);
      this.deviceConfiguration.connectionMode = connectionState;
      this.handler.postDelayed(this.statusPollRunnable, 500L);
    }
  }

  public final void connectOrRetry(DeviceConnection deambientCallback, DeviceSession deviceSession, DeviceInfo deviceInfo) {
    // The stored state is applied directly only when connected, in setup mode, with device info
    // whose mode is not CONNECTED_NOT_WIFI_SAVED. isConnected and hasSession query the cached
    // connection from getConnection, not the one passed in.
    if (!this.isConnected() || !this.setupMode || deviceInfo == null || deviceInfo.connectionMode == ConnectionMode.CONNECTED_NOT_WIFI_SAVED) {
      if (this.getConnection().hasSession()) {
        this.connectWithRetry(deambientCallback, deviceSession, deviceInfo);
      } else {
        // Without a session, the connection is asked to update with mode 0, and SetupStepCallback
        // mode 2 continues the flow.
        deambientCallback.onLocaleChanged(0, null, true, new SetupStepCallback(this, deviceSession, deambientCallback, deviceInfo, 2));
      }
    } else {
      this.applyConnectionState(deambientCallback, deviceInfo.connectionMode, deviceInfo);
    }
  }

  public final void requestPlaybackTest(boolean verifyDismissal) {
    // Request code 7 when checking dismissal, otherwise 8; the timeout callback and the portal
    // callback both receive it.
    final int requestCode = true == verifyDismissal ? 7 : 8;

    ScanCallback2 scanner = ((WifiScannerFactory) scannerFactory).get();

    TypefaceApplier timeoutCallback = new TypefaceApplier(this, scanner, requestCode, 4);

    CaptivePortalCallback discoveryCallback = new CaptivePortalCallback(this, scanner, timeoutCallback, requestCode);
    scanner.onSelected(discoveryCallback, this.deviceConfiguration.ssid, false);
    scanner.onStop();

    // Fallback after 10000 ms in case the selection result has not arrived.
    handler.postDelayed(timeoutCallback, 10000L);
  }

  public final void logErrorResult(SetupEvent result, ResultCode error) {
    ResultCode okCode = ResultCode.OK;
    ConnectionMode unknownMode = ConnectionMode.UNKNOWN;
    int resultType;
    // Maps by enum position, so reordering ResultCode changes the logged results. Ordinal 3 gives
    // 3, 10 gives 6, 11 gives 4, 12 gives 5, and any other gives 0.
    switch (error.ordinal()) {
      case 3:
        resultType = 3;
        break;
      case 10:
        resultType = 6;
        break;
      case 11:
        resultType = 4;
        break;
      case 12:
        resultType = 5;
        break;
      default:
        resultType = 0;
        break;
    }

    ScriptEnvironment scriptEnvironment = this.scriptEnvironment;
    result.setResult(resultType);
    scriptEnvironment.logTimedEvent(result);
  }

  public final void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
    // ssid, password and useHotspot stay as they were, but getConnection ignores them while a BLE
    // device is set.
    this.deviceNetAddress = null;
    this.bleDevice = bluetoothDevice;
    this.disconnectCurrent();
    this.connection = null;
  }

  public final void setNetworkAddress(DeviceAddress address, String ssid, String wifiPassword, boolean hotspot) {
    // A hotspot target without SSID is logged at the fatal level; the values below are stored as
    // given.
    if (hotspot && TextUtils.isEmpty(ssid)) {
      Logger2 logger = LOGGER;
      Log2.logWithLevel(LogUtil.FATAL_LEVEL, "SSID required, but not provided, when useHotspot = true", '\u0279', logger);
    }

    this.deviceNetAddress = address;
    this.ssid = ssid;
    this.password = wifiPassword;
    this.useHotspot = hotspot;
    this.bleDevice = null;
    this.disconnectCurrent();
    this.connection = null;
  }

  /**
   * A null listener only detaches. A non-null one gets every queued entry in order, and the queue
   * is emptied.
   */
  public final void setListener(SetupEventListener listener) {
    this.listener = listener;
    if (listener != null && !this.pendingEvents.isEmpty()) {
      while (true) {
        Object event = this.pendingEvents.poll();
        if (event == null) {
          break;
        }

        if (event instanceof EventRecord) {
          EventRecord eventRecord = (EventRecord) event;
          // Re-checked for each entry because a callback may detach the listener; entries polled
          // after that are dropped.
          if (this.listener != null) {
            this.listener.onEvent(eventRecord.code, eventRecord.extras);
          }
        } else if (event instanceof ErrorRecord) {
          ErrorRecord errorRecord = (ErrorRecord) event;
          if (this.listener != null) {
            this.listener.onError(errorRecord.step, errorRecord.extras, errorRecord.setupError, errorRecord.resultCode, errorRecord.message);
          }
        } else if (event instanceof StageResult) {
          StageResult stageResult = (StageResult) event;
          if (this.listener != null) {
            this.listener.onStageChanged(stageResult.stage, stageResult.code);
          }
        } else if (event instanceof Defaults) {
          Defaults defaults = (Defaults) event;
        }
      }
    }
  }

  public final void setDeadline(long duration) {
    // Uses the elapsedRealtime clock, like the other deadlines here.
    this.deadlineElapsed = SystemClock.elapsedRealtime() + duration;
  }

  public final boolean isConnected() {
    // Builds the connection if needed, so it throws IllegalStateException when no target is set.
    return this.getConnection().isEnabled();
  }

  public final boolean matchesAppId(String appId) {
    // Both ids go through the same normalization, so differently written forms of one id compare
    // equal.
    String normalizedDeviceId = DeviceUtils.normalizeDeviceId(this.deviceConfiguration.deviceId);
    String normalizedAppId = DeviceUtils.normalizeDeviceId(appId);
    return normalizedDeviceId.equals(normalizedAppId);
  }

// -------------------------------------------- Setters ------------------------------------------
  /**
   * Configures a connection to the default hotspot address using the given hotspot {@code ssid} and {@code password}.
   */
  public final void useDefaultHotspot(String ssid, String password) {
    // Fixed hotspot address with ports 8008 and 8443, the same defaults useNetworkAddress and
    // createConnection use.
    this.setNetworkAddress(new DeviceAddress("192.168.255.249", 8008, 8443), ssid, password, true);
  }

  public final void useNetworkAddress(String host) {
    // No SSID or password, and hotspot mode off.
    this.setNetworkAddress(new DeviceAddress(host, 8008, 8443), null, null, false);
  }

  public final void warnNotInNatState() {
    Log2.log(LOGGER.newEntry(), "startNat(): attempting to call /start-nat when not in correct state", '\u027a');
  }

// --------------------------------------------- Helpers -----------------------------------------
  public final String getString2(int id) {
    return this.context.getString(id);
  }

  public final String getFormattedString(int id, Object... args) {
    return this.context.getString(id, args);
  }

  public final void cancelPending() {
    // Marks the current step cancelled before the pending tasks are removed.
    this.cancelled = true;
    if (this.activeConnection != null) {
      this.activeConnection.start();
    }
    // The task is removed from the handler but the field stays set; failWithError is what forgets
    // it.
    if (this.pendingRunnable != null) {
      this.handler.removeCallbacks(this.pendingRunnable);
    }
    if (this.statusPollRunnable != null) {
      this.handler.removeCallbacks(this.statusPollRunnable);
      this.statusPollRunnable = null;
    }
    if (this.connectionRetry != null) {
      HostConnectionRetry retry = this.connectionRetry;
      retry.cancelled = true;
      ScriptEnvironment dispatcher = retry.dispatcher;
      SetupEvent connectivityEvent = retry.step;
      // Result 2 is the same value handleError logs for a CANCELLED result.
      connectivityEvent.setResult(2);
      dispatcher.logTimedEvent(connectivityEvent);
      this.connectionRetry = null;
    }
  }

  public final void startSetupFlow(DeviceSession deviceSession, AmbientSample saved, boolean isAmbientQuery) {
    if (this.setupMode) {
      // In setup mode, deadlineElapsed becomes now + nextTimeoutMs and deadline now +
      // connectTimeoutMs. With connectTimeoutMs of 60000, deadline lies 60 s after this call.
      // DelayedSetupTask then starts 500 ms later.
      this.setDeadline(nextTimeoutMs);
      this.deadline = SystemClock.elapsedRealtime() + connectTimeoutMs;
      int timedEvent = 22;
      SetupEvent controller = this.eventLogger.createEvent(timedEvent);
      controller.setupExtension = this.setupSession;
      this.pendingRunnable = new DelayedSetupTask(this, controller, deviceSession, saved, isAmbientQuery, 1);
      this.handler.postDelayed(this.pendingRunnable, 500L);
    } else {
      // Outside setup mode the host network is joined at once, with no request SSID.
      this.connectHostNetwork(deviceSession, null, saved, isAmbientQuery);
    }
  }

  private final void clearActiveConnection() {
    this.activeConnection = null;
  }

  public final void setActiveConnection(BrightnessControl deambientCallback) {
    // Clears the cancelled flag so a new step is not treated as cancelled by an earlier
    // cancelPending.
    this.cancelled = false;
    this.activeConnection = deambientCallback;
  }

  public final boolean hasConnectionInfo() {
    // A network address with an empty host still counts here, although getConnection rejects it.
    return this.deviceNetAddress != null || this.bleDevice != null;
  }

  public final boolean hasBluetoothDevice() {
    return this.bleDevice != null;
  }

  // Returns the current connection, creating it on first use.
  public final BrightnessControl getConnection() {
    // A BLE device takes priority over a network address.
    if (this.connection == null) {
      if (this.bleDevice != null) {
        ServiceDiscoveryCallback serviceCallback = new ServiceDiscoveryCallback(this, 1);
        PlacesHelper placesHelper = this.placesHelper;
        Context context = this.context;
        SetupExtension setupSession = this.setupSession;
        DeviceInfo configuration = this.deviceConfiguration;
        BluetoothDevice device = this.bleDevice;
        // requireNonNull makes a missing context, session, configuration or script environment
        // fail while the connection is built.
        this.connection = new BleSetupConnection(Objects.requireNonNull(context), device, Objects.requireNonNull(setupSession), Objects.requireNonNull(configuration), Objects.requireNonNull((ScriptEnvironment) ((Factory) placesHelper.second).get()), ((ScopedProvider) placesHelper.first).get(), serviceCallback, null, null, null);
      } else {
        DeviceAddress netAddress = this.deviceNetAddress;
        if (netAddress != null && !TextUtils.isEmpty(netAddress.host)) {
          // Mode 4 is used for a hotspot connection and 1 otherwise; the SSID and setup token come
          // from the current state.
          DeviceConnection deambientCallback = this.queueHolder.createRenderer(netAddress, this.deviceConfiguration.protocolVersion, this.ssid, this.deviceConfiguration.setupToken, true != this.useHotspot ? 1 : 4, this.setupSession);
          if (this.useHotspot) {
            deambientCallback.enableHotspot();
            deambientCallback.hotspotPassword = this.password;
            deambientCallback.hotspotConfig = this.deviceConfiguration.hotspotConfig;
          }

          this.connection = deambientCallback;
        } else {
          throw new IllegalStateException("no connection information");
        }
      }

      // The listener is attached only when the connection is built; a reused connection keeps it.
      this.connection.listener = this.eventListener;
    }

    return this.connection;
  }

  public final DeviceConnection createConnection(String host) {
    DeviceAddress currentAddress = this.deviceNetAddress;
    // Keeps the ports of the current address when there is one; otherwise uses 8008 and 8443.
    DeviceAddress address = currentAddress == null ? new DeviceAddress(host, 8008, 8443) : new DeviceAddress(host, currentAddress.httpPort, currentAddress.httpsPort);

    // Mode 1 with no SSID. The new connection becomes the active one but is not stored as the
    // cached connection.
    DeviceConnection connection = this.queueHolder.createRenderer(address, this.deviceConfiguration.protocolVersion, null, this.deviceConfiguration.setupToken, 1, this.setupSession);
    this.setActiveConnection(connection);
    connection.listener = this.eventListener;
    return connection;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance is retained across configuration changes, so the saved Bundle only matters when
    // the fragment is rebuilt from scratch.
    this.setRetainInstance(true);
    if (savedInstanceState != null) {
      this.setupMode = savedInstanceState.getBoolean("setupMode");
      DeviceInfo configuration = (DeviceInfo) savedInstanceState.getParcelable("deviceConfiguration");
      // getClass() acts as a null check: a saved state without a configuration fails here.
      configuration.getClass();
      this.deviceConfiguration = configuration;
      this.setupSession = (SetupExtension) savedInstanceState.getParcelable("deviceSetupSession");
      this.scannedNetworks = savedInstanceState.getParcelableArrayList("scannedNetworks");
      this.setupPin = savedInstanceState.getString("setupPin");
      this.countryCode = savedInstanceState.getString("countryCode");
      this.deviceNetAddress = (DeviceAddress) savedInstanceState.getParcelable("deviceNetAddress");
      this.ssid = savedInstanceState.getString("ssid");
      this.useHotspot = savedInstanceState.getBoolean("hotspot");
      this.bleDevice = (BluetoothDevice) savedInstanceState.getParcelable("bleDevice");
    }

    // The handler is bound to the looper of the thread running onCreate, normally the main thread;
    // the steps post all their timeouts on it.
    this.handler = new Handler();
    Resources resources = this.getResources();
    this.hotspotTimeoutMs = resources.getInteger(2131427341);
    this.wifiTimeoutMs = resources.getInteger(2131427342);
    this.scanTimeoutMs = resources.getInteger(2131427343);
    this.nextTimeoutMs = resources.getInteger(2131427345);
    this.connectTimeoutMs = resources.getInteger(2131427344);
    // In setup mode without a session, one is created from a salt stored in preferences. The salt
    // is a random UUID created on first use and reused for later setups.
    if (this.setupMode && this.setupSession == null) {
      boolean hasBleDevice = this.bleDevice != null;
      Object creator = SetupExtension.CREATOR;
      String salt = PrefsProvider.getPrefs(this.context).getString("setup-salt", null);
      if (salt == null) {
        salt = UUID.randomUUID().toString();
        PrefsProvider.getPrefs(this.context).edit().putString("setup-salt", salt).apply();
      }

      this.setupSession = new SetupExtension(salt);
      SetupExtension session = this.setupSession;
      DeviceInfo configuration = this.deviceConfiguration;
      Preconditions2.recordSession(session, configuration, hasBleDevice, configuration.entryPoint);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Detaching the listener makes later events queue in pendingEvents until setListener attaches
    // one again.
    this.listener = null;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // The password is not among the saved values, so after a rebuild from the Bundle it is null
    // until set again.
    outState.putBoolean("setupMode", this.setupMode);
    outState.putParcelable("deviceConfiguration", this.deviceConfiguration);
    outState.putParcelable("deviceSetupSession", this.setupSession);
    outState.putParcelableArrayList("scannedNetworks", this.scannedNetworks);
    outState.putString("setupPin", this.setupPin);
    outState.putString("countryCode", this.countryCode);
    outState.putParcelable("deviceNetAddress", this.deviceNetAddress);
    outState.putString("ssid", this.ssid);
    outState.putBoolean("hotspot", this.useHotspot);
    outState.putParcelable("bleDevice", this.bleDevice);
  }

// ------------------------------------------- Listeners -----------------------------------------
  public final void stopDiscovery() {
    // Device-manager scanning is stopped only outside setup mode.
    if (!this.setupMode) {
      this.castDeviceManager.stopScan();
    }
  }

  /**
   * The phone joins the named network again once the device has passed a captive portal (the
   * device connection is already disabled by then); networkType is the network's Wi-Fi security
   * type, which the join by SSID does not need. The outcome is only logged.
   */
  public final void joinNetwork(String networkName, int networkType) {
    this.wifiConnector.connectToNetwork(networkName, new ConnectionListener() {
      @Override
      public void onConnected() {
        LOGGER.atDefault().log("Joined network %s", networkName);
      }

      @Override
      public void onError(int errorCode) {
        // networkType appears only in this warning; the join itself uses just the name.
        LOGGER.atWarning().log("Could not join network %s (security %d): error %d", networkName, networkType, errorCode);
      }
    });
  }

  public final void notifyListener(int eventType, Bundle extras) {
    // The active connection is cleared before reporting, so the listener sees no step in progress.
    this.clearActiveConnection();
    if (this.listener != null) {
      this.listener.onEvent(eventType, extras);
    } else {
      EventRecord event = new EventRecord(eventType, extras);
      // Without a listener the event is queued and delivered later by setListener.
      this.pendingEvents.add(event);
    }
  }

  public final void notifyError(int step, Bundle extras, SetupError setupError, ResultCode errorCode, String errorMessage) {
    // Same clearing and queueing as notifyListener, for errors.
    this.clearActiveConnection();
    if (this.listener != null) {
      this.listener.onError(step, extras, setupError, errorCode, errorMessage);
    } else {
      ErrorRecord event = new ErrorRecord(step, extras, setupError, errorCode, errorMessage);
      this.pendingEvents.add(event);
    }
  }

  public final void handleError(int eventType, ResultCode error, String details, SetupEvent logId) {
    // A cancelled result logs its event with result 2 and reports no error.
    if (error == ResultCode.CANCELLED) {
      if (logId != null) {
        ScriptEnvironment eventLogger = this.scriptEnvironment;
        logId.setResult(2);
        eventLogger.logTimedEvent(logId);
      }
      return;
    }

    if (logId != null) {
      logId.setupExtension = this.setupSession;
      // Events of type 16 skip the result mapping in logErrorResult.
      if (eventType != 16) {
        this.logErrorResult(logId, error);
      }
    }

    // Pick the message shown for the error
    ConnectionMode unknownMode = ConnectionMode.UNKNOWN;
    int ordinal = error.ordinal();
    int label = 2131951992;
    boolean autoSwitch;
    // Picks the message by ResultCode position. Ordinal 15 keeps the initial label. Ordinal 16
    // switches to the auto-switch label and AUTO_NETWORK_SWITCH only when automatic network
    // switching is enabled, and otherwise keeps the initial label with CONNECTOR.
    switch (ordinal) {
      case 2:
      case 7:
      case 9:
      case 10:
      case 11:
      case 12:
      case 22:
        label = 2131952125;
        autoSwitch = false;
        break;
      case 3:
        label = 2131952212;
        autoSwitch = false;
        break;
      case 15:
        autoSwitch = false;
        break;
      case 16:
        if (WifiUtils.isAutoSwitchEnabled(this.context)) {
          label = 2131951993;
          autoSwitch = true;
          break;
        }
        autoSwitch = false;
        break;
      case 17:
        label = 2131951995;
        autoSwitch = false;
        break;
      default:
        label = 2131952126;
        autoSwitch = false;
        break;
    }

    // The message gets the device's display name and the error as arguments.
    String message = this.getFormattedString(label, DeviceUtils.getDisplayName(this.deviceConfiguration.getModel(), this.deviceConfiguration.customName, this.lookup, this.context), error);
    SetupError setupError = autoSwitch ? SetupError.AUTO_NETWORK_SWITCH : SetupError.CONNECTOR;
    this.showError(eventType, message, details, error, setupError);
  }

  // ----------------------------------- Setup host steps (SwitchRunnable) -------------------------
  /** The device's IP address on the network, when the setup was given it or found it. */
  public String deviceIp;
  /** What the device's BLE beacon told about it. */
  public String deviceDescriptor;
  public Bundle deviceExtras;
  /** The intermediate certificates that came before the device's info, kept for it. */
  public String[] pendingIntermediates;

  public final BrightnessControl getDeviceClient() {
    // Same connection as getConnection, built on demand.
    return this.getConnection();
  }

  public final void attachClient(BrightnessControl client) {
    // Also clears the cancelled flag.
    this.setActiveConnection(client);
  }

  /** Drops the current connection, so the next getConnection builds one for the current target. */
  public final void prepareConnection() {
    this.disconnectCurrent();
    this.connection = null;
  }

  public final boolean hasBleBeacon() {
    return this.hasBluetoothDevice();
  }

  public final boolean hasDeviceIp() {
    // Null and empty both count as no address.
    return !TextUtils.isEmpty(this.deviceIp);
  }

  /** A device reached through its own hotspot has its IP address looked up there. */
  public final boolean needsIpLookup() {
    return this.useHotspot;
  }

  /**
   * Has the phone join the device's hotspot, with the key the setup was given (or the stored
   * password), then runs then. A failed join ends the setup with HOTSPOT_ERROR.
   */
  public final void connectToHotspot(Runnable then, ColorProfile params, boolean save) {
    AmbientSample network = new AmbientSample();
    network.ssid = this.ssid;
    // A key given in params wins over the stored password.
    String key = (String) params.psk.orElse(this.password);
    network.password = key;
    // An empty or null key joins as an open network, any other as WPA2-PSK; "secret" gives
    // WPA2_PSK.
    network.security = TextUtils.isEmpty(key) ? ErrorReason.NONE_OPEN : ErrorReason.WPA2_PSK;
    if (save) {
      // The network is saved before the join starts.
      this.wifiConnector.saveNetwork(network, true);
    }
    this.wifiConnector.connectToNetwork(this.ssid, new ConnectionListener() {
      @Override
      public void onConnected() {
        then.run();
      }

      @Override
      public void onError(int errorCode) {
        // The join's error code is not passed on; the setup ends with HOTSPOT_ERROR for step 1.
        handleError(1, ResultCode.HOTSPOT_ERROR, "Could not join the device hotspot", null);
      }
    });
  }

  /**
   * Tells the device to join the network the user chose (connect_wifi); once it has, the setup
   * goes on to find the device on that network (startSetupFlow).
   */
  public final void connectToNetwork(DeviceSession deviceSession, AmbientSample network, boolean save) {
    // Event 21 in setup mode, 43 otherwise.
    SetupEvent setupEvent = this.eventLogger.createEvent(this.setupMode ? 21 : 43);
    setupEvent.setupExtension = this.setupSession;
    BrightnessControl connection = this.getConnection();
    // Marked active so cancelPending and onDestroy can stop it while the device joins.
    this.setActiveConnection(connection);
    connection.onBegin(network, new ConnectCallback(this, setupEvent, deviceSession, network, save));
  }
}
