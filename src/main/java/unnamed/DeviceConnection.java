package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The HTTP controller of one Cast device: it runs the device's "/setup/..." requests on a request
 * executor, retries them through RetryingCallback, and hands each result to a handler
 * (IndicationResponseHandler) that reports to the caller's ResultCallback6. Requests go over HTTPS
 * on the device's secure port with the setup token, and once over plain HTTP when HTTPS fails.
 */
public final class DeviceConnection extends BrightnessControl {
    public static final Logger2 log = Logger2.create("bkf");
    public static final Logger2 LOG = log;
    public static final Object LOCK = new Object();
    /** The request executor shared by connections made without one of their own. */
    public static final RequestExecutor defaults = new RequestExecutor(Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DeviceConnection");
        // The requests thread must not keep the process alive on its own.
        thread.setDaemon(true);
        return thread;
    }));

    private final DeviceAddress address;
    public final int protocolVersion;
    private final String ssid;
    private final String setupToken;
    private final SetupExtension extension;
    public final WifiConnector network;
    public final ScriptEnvironment metrics;
    public final BootstrapEventLogger eventLogger;
    private final SessionState sessionState;

    /** Runs the requests; executorTag names this connection's work on it. */
    public final RequestExecutor executor;
    /** Runs the requests whose answer a screen waits for. */
    public final RequestExecutor responseExecutor;
    public final String executorTag;
    /** Set when every request is to wait delay milliseconds before it runs. */
    public boolean useDelay;
    public long delay;
    /** Told of every result of the requests that pass it along. */
    public ResultListener2 resultListener;
    /** Shared with every request in flight; set once the connection is closed. */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    /** Requests started before this time count as cancelled. */
    private long cancelledBefore;

    /** Requests the device has answered; RetryingCallback counts them. */
    public int attempts;
    /** Set when the device refused the HTTPS request and plain HTTP is used instead. */
    public boolean fallback;
    /** Set when the device answered that the app is not linked to it. */
    public boolean notLinked;
    private String deviceId;
    private boolean started;

    public boolean hotspotEnabled;
    public String hotspotPassword;
    public String hotspotConfig;

    public DeviceConnection(DeviceAddress address, int protocolVersion, String ssid, String setupToken, int mode, SetupExtension extension, WifiConnector wifiConnector, ScriptEnvironment metrics, BootstrapEventLogger eventLogger, SessionState sessionState, byte[] unused1, byte[] unused2, byte[] unused3) {
        this(address, protocolVersion, mode, ssid, setupToken, extension, defaults, wifiConnector, metrics, eventLogger, sessionState);
    }

    public DeviceConnection(DeviceAddress address, int protocolVersion, int mode, String ssid, String setupToken, SetupExtension extension, ExecutorService executorService, WifiConnector wifiConnector, ScriptEnvironment metrics, BootstrapEventLogger eventLogger, SessionState sessionState, byte[] unused1, byte[] unused2, byte[] unused3) {
        this(address, protocolVersion, mode, ssid, setupToken, extension, new RequestExecutor(executorService), wifiConnector, metrics, eventLogger, sessionState);
    }

    private DeviceConnection(DeviceAddress address, int protocolVersion, int mode, String ssid, String setupToken, SetupExtension extension, RequestExecutor executor, WifiConnector wifiConnector, ScriptEnvironment metrics, BootstrapEventLogger eventLogger, SessionState sessionState) {
        super(mode);
        this.address = address;
        this.protocolVersion = protocolVersion;
        this.ssid = ssid;
        this.setupToken = setupToken;
        this.extension = extension;
        this.executor = executor;
        this.responseExecutor = executor;
        this.executorTag = String.valueOf(address.host);
        this.network = wifiConnector;
        this.metrics = metrics;
        this.eventLogger = eventLogger;
        this.sessionState = sessionState;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The device's address (host and ports). */
    public final DeviceAddress getDevice() {
        return address;
    }

    /** The app device id the device reported; null until known. */
    public final String getDeviceId() {
        return deviceId;
    }

    /** Runs the requests whose answer a screen waits for. */
    public final RequestExecutor getCallbackExecutor() {
        return responseExecutor;
    }

    /** What every request to this device is built from: HTTPS with the setup token until it fails. */
    public final RequestParams getDeviceSession() {
        RequestParamsBuilder builder = RequestParams.newBuilder(sessionState.getUserAgent(), address);
        builder.setHttpsRequest(!fallback);
        if (setupToken != null) {
            builder.setLat(setupToken);
        }
        return builder.build();
    }

    public final RequestParams getTimezones() {
        return getDeviceSession();
    }

    public final RequestParams getRequestContext() {
        return getDeviceSession();
    }

    public final RequestParams getConnectionInfo() {
        return getDeviceSession();
    }

    /** Marks this as a connection through the device's own hotspot. */
    public final void enableHotspot() {
        this.hotspotEnabled = true;
    }

    /** Whether a request started at startTime was cancelled since. */
    public final boolean isCancelled(long startTime) {
        return cancelled.get() || startTime < cancelledBefore;
    }

    /** Sends a request and retries it as its retry count allows; handler gets the outcome. */
    public final void sendRequest(RequestType requestType, String tag, long startedAt, DeviceRequest request, RequestExecutor requestExecutor, ResultListener2 handler) {
        retryRequest(requestType, tag, startedAt, request, request.retries, 0, 1000L, handler, requestExecutor);
    }

    /** Same as sendRequest on the request executor; timeout bounds the whole exchange. */
    public final void request(RequestType requestType, String tag, long timeout, DeviceRequest request, ResultListener2 observer, ResultListener2 handler) {
        long startedAt = SystemClock.elapsedRealtime();
        ResultListener2 target = observer == null ? handler : new Both(observer, handler);
        dispatch(requestType, tag, startedAt, startedAt + timeout, request, request.retries, 0, 1000L, target, executor);
    }

    public final void retryRequest(RequestType requestType, String tag, long startedAt, DeviceRequest request, int maxRetries, int retryCount, long delayMs, ResultListener2 listener) {
        retryRequest(requestType, tag, startedAt, request, maxRetries, retryCount, delayMs, listener, executor);
    }

    private void retryRequest(RequestType requestType, String tag, long startedAt, DeviceRequest request, int maxRetries, int retryCount, long delayMs, ResultListener2 listener, RequestExecutor requestExecutor) {
        dispatch(requestType, tag, startedAt, startedAt + (long) BaseRequest.TIMEOUT_MS * (maxRetries + 1), request, maxRetries, retryCount, delayMs, listener, requestExecutor);
    }

    private void dispatch(RequestType requestType, String tag, long startedAt, long deadline, DeviceRequest request, int maxRetries, int retryCount, long delayMs, ResultListener2 listener, RequestExecutor requestExecutor) {
        request.useTls = !fallback;
        RetryingCallback callback = new RetryingCallback(this, tag, listener, requestType, startedAt, retryCount, request, maxRetries, delayMs);
        DispatchTask task = new DispatchTask(this, null, tag, deadline, cancelled, request, callback);
        requestExecutor.execute(task);
    }

    @Override
    public final void start() {
        started = true;
    }

    @Override
    public final boolean isActive() {
        return started && !cancelled.get();
    }

    @Override
    public final boolean isReady() {
        return deviceId != null;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /** Cancels the requests in flight; later ones run again. */
    @Override
    public final void onReset() {
        cancelledBefore = SystemClock.elapsedRealtime();
    }

    /** Closes the connection: every request in flight and to come is cancelled. */
    public final void close() {
        cancelled.set(true);
    }

    /** Reads the device's info: params picks the parts, locale the language of its texts. */
    @Override
    public final void onLocaleChanged(int params, Locale locale, boolean fetchTimeZones, ResultCallback6 callback) {
        CertRequest request = new CertRequest(getDeviceSession(), params, locale);
        long timeout = BaseRequest.TIMEOUT_MS;
        sendRequest(RequestType.GET_DEVICE_INFO, "getDeviceInfo", SystemClock.elapsedRealtime(), request, executor,
                new CertFetchTask(this, RequestType.GET_DEVICE_INFO, callback, request, null, fetchTimeZones, timeout, callback));
    }

    /** Reads the device's full info together with the time zones it supports. */
    public final void loadAppDeviceInfo(ResultCallback6 callback) {
        onLocaleChanged(16777198, null, true, callback);
    }

    /** Saves settings on the device. */
    @Override
    public final void onSparseData(SparseArray values, DeviceInfo deviceInfo, ResultCallback6 callback) {
        if (values == null || values.size() == 0) {
            Scheduler.post(() -> callback.onResult(null));
            return;
        }
        SetEurekaInfoRequest request = new SetEurekaInfoRequest(getDeviceSession(), deviceInfo, values, protocolVersion, !fallback);
        sendRequest(RequestType.SAVE_SETTINGS, "saveSettings", SystemClock.elapsedRealtime(), request, executor,
                new IndicationResponseHandler(this, RequestType.SAVE_SETTINGS, callback));
    }

    /** Restarts the device, or resets it, as the mode says. */
    @Override
    public final void onEvent(RebootMode rebootMode, ResultCallback6 callback) {
        RebootRequest request = new RebootRequest(getDeviceSession(), rebootMode);
        sendRequest(RequestType.REBOOT, "reboot", SystemClock.elapsedRealtime(), request, executor,
                new IndicationResponseHandler(this, RequestType.REBOOT, callback));
    }

    /** Has the device play a sound so the user can tell it apart. */
    @Override
    public final void onLevel(ResultCallback6 callback, int soundId) {
        PlaySoundRequest request = new PlaySoundRequest(getDeviceSession(), soundId);
        sendRequest(RequestType.PLAY_SOUND, "playSound", SystemClock.elapsedRealtime(), request, executor,
                new IndicationResponseHandler(this, RequestType.PLAY_SOUND, callback));
    }

    /** Starts a Wi-Fi scan on the device. */
    @Override
    public final void onMessage(String unused, ResultCallback6 callback) {
        ScanWifiRequest request = new ScanWifiRequest(getDeviceSession());
        sendRequest(RequestType.SCAN_WIFI, "scanWifi", SystemClock.elapsedRealtime(), request, executor,
                new IndicationResponseHandler(this, RequestType.SCAN_WIFI, callback));
    }

    /** Has the device scan for networks again; it answers no value. */
    @Override
    public final void onClose(ResultCallback6 callback) {
        onMessage(null, callback);
    }

    /** Reads the networks the device's last scan found. */
    @Override
    public final void requestDeviceInfo(String country, ResultCallback6 callback) {
        ScanResultsRequest request = new ScanResultsRequest(getDeviceSession());
        sendRequest(RequestType.GET_SCAN_RESULTS, "getScanResults", SystemClock.elapsedRealtime(), request, executor,
                new StatusResultTask(this, RequestType.GET_SCAN_RESULTS, callback, request));
    }

    /** Reads the device's app device id. */
    @Override
    public final void onResume(ResultCallback6 callback) {
        OfferRequest request = new OfferRequest(getDeviceSession());
        sendRequest(RequestType.GET_APP_DEVICE_ID, "getAppDeviceId", SystemClock.elapsedRealtime(), request, executor,
                new ContentTask(this, callback, request));
    }

    /** Has the device join the network. */
    @Override
    public final void onBegin(AmbientSample network, ResultCallback6 callback) {
        ConnectWifiRequest request = new ConnectWifiRequest(getDeviceSession(), network);
        sendRequest(RequestType.CONNECT_WIFI, "connectWifi", SystemClock.elapsedRealtime(), request, executor,
                new IndicationResponseHandler(this, RequestType.CONNECT_WIFI, callback));
    }

    @Override
    public final void onRequest(DeviceInfo deviceInfo, ResultCallback6 callback) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", 2, log);
    }

    @Override
    public final void onResponse(DeviceInfo deviceInfo, ResultCallback6 callback) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", 3, log);
    }

    @Override
    public final void onConfigure(ResultCallback6 callback, ColorProfile colorProfile, boolean flag) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", 4, log);
    }

    @Override
    public final void onPause(ResultCallback6 callback) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", 5, log);
    }

    @Override
    public final void onEnable(ResultCallback6 callback) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", 6, log);
    }

    @Override
    public final void onDisable(ResultCallback6 callback) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", 7, log);
    }

    /**
     * Has the device keep its network (save_wifi); the callback gets whether the hotspot is kept
     * and the state the device is in once it has saved it.
     */
    @Override
    public final void onToggle(boolean keepHotspot, ResultCallback6 callback) {
        SaveWifiRequest request = new SaveWifiRequest(getDeviceSession(), keepHotspot);
        sendRequest(RequestType.SAVE_SETTINGS, "saveWifi", SystemClock.elapsedRealtime(), request, executor,
                new ConnectionInfoTask(this, RequestType.SAVE_SETTINGS, callback,
                        new ConnectionDescriptor(ConnectionMode.CONNECTED_WIFI_SAVED, keepHotspot), hotspotEnabled));
    }

    /** Tells two listeners of one outcome, the observer first. */
    private static final class Both implements ResultListener2 {
        private final ResultListener2 first;
        private final ResultListener2 second;

        Both(ResultListener2 first, ResultListener2 second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public final void onSuccess() {
            first.onSuccess();
            second.onSuccess();
        }

        @Override
        public final void onCancelled() {
            first.onCancelled();
            second.onCancelled();
        }

        @Override
        public final void onError(ResultCode code) {
            first.onError(code);
            second.onError(code);
        }
    }

    /**
     * Runs device requests off the main thread. post and postDelayed take the tag of the
     * connection the work belongs to.
     */
    public static final class RequestExecutor implements Executor {
        private final ExecutorService service;

        public RequestExecutor(ExecutorService service) {
            this.service = service;
        }

        @Override
        public final void execute(Runnable runnable) {
            service.execute(runnable);
        }

        public final void post(String tag, Runnable runnable) {
            service.execute(runnable);
        }

        public final void postDelayed(String tag, long delayMs, Runnable runnable) {
            if (service instanceof ScheduledExecutorService) {
                ((ScheduledExecutorService) service).schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
            } else {
                Scheduler.postDelayed(() -> service.execute(runnable), delayMs);
            }
        }
    }
}
