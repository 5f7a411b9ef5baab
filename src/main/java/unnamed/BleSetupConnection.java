/*
 * Drives a device's Bluetooth LE setup over a BleConnection that is created lazily. onResume
 * connects with a 20-second deadline and, once connected, posts a message to a main-looper Handler
 * whose callback is a CallbackDispatcher2 holding this object and the caller's callback. Pairing
 * runs a PairingSession on the same connection, with a Pair2 of this object and the callback as
 * its pending callback. A failed connect goes through failConnection, which drops the connection
 * and the key, so the next use opens a fresh one. isActive needs a live link, and isReady also
 * needs the key, so readiness is lost whenever the connection fails.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.util.Locale;

/**
 * The setup connection to a device over Bluetooth LE. It runs on one BleConnection (the GATT
 * request queue), connects with a deadline, pairs through a PairingSession and keeps the
 * encryption key that pairing yields in params. Requests with no BLE form answer NOT_SUPPORTED.
 */
public final class BleSetupConnection extends BrightnessControl {
    public static final Logger2 log = Logger2.forName("drn");

    /** What pairing leaves for the later requests. */
    public static final class Params {
        /**
         * Cleared by failConnection, so isReady turns false whenever the connection is dropped.
         */
        public byte[] encryptionKey;
    }

    private final Context context;
    private final BluetoothDevice device;
    private final SetupExtension setupSession;
    private final DeviceInfo configuration;
    private final ScriptEnvironment environment;
    private final BootstrapEventLogger eventLogger;
    private final ServiceDiscoverer discoverer;
    /** The GATT connection; null until it is opened and after it fails. */
    public BleConnection connection;
    public final Params params = new Params();

    public BleSetupConnection(Context context, BluetoothDevice device, SetupExtension setupSession, DeviceInfo configuration,
            ScriptEnvironment environment, BootstrapEventLogger eventLogger, ServiceDiscoverer discoverer,
            byte[] unused1, byte[] unused2, byte[] unused3) {
        super(3);
        this.context = context;
        this.device = device;
        this.setupSession = setupSession;
        this.configuration = configuration;
        this.environment = environment;
        this.eventLogger = eventLogger;
        this.discoverer = discoverer;
    }

    /** The GATT connection, opened on first use. */
    public final BleConnection getHandle() {
        // After failConnection sets the field to null, the next call builds a new BleConnection
        // for the same device and session.
        if (this.connection == null) {
            this.connection = new BleConnection(this.context, this.device, this.setupSession, this.environment, this.eventLogger, this.discoverer, null, null, null);
        }
        return this.connection;
    }

    /** Closes the GATT connection and reports the failure. */
    public final void failConnection(ResultCallback6 callback) {
        // The field is cleared first, so no later getHandle call can hand back the closed
        // connection. disconnect then fails every queued GATT request.
        BleConnection current = this.connection;
        this.connection = null;
        this.params.encryptionKey = null;
        if (current != null) {
            current.disconnect();
        }
        // The caller gets BLE_CONNECTION_ERROR whether or not a connection existed.
        callback.onError(ResultCode.BLE_CONNECTION_ERROR);
    }

    /**
     * Connects and answers once the setup service is up; past the deadline (elapsedRealtime)
     * the connection fails.
     */
    public final void connectWithTimeout(final ResultCallback6 callback, final long deadline) {
        final BleConnection handle = getHandle();
        // Already up with the service found: the method answers at once and registers neither a
        // listener nor a timeout.
        if (handle.connected && handle.service != null) {
            callback.onSuccess(null);
            return;
        }
        // The listener and the timeout share done, so only the first to fire answers. The
        // one-element arrays let each lambda reach values set after it was made.
        final boolean[] done = new boolean[1];
        final Runnable[] timeout = new Runnable[1];
        final Runnable listener = new Runnable() {
            @Override
            public void run() {
                // Listeners run on every connection change, so a notification that the link went
                // down is ignored here.
                if (!done[0] && handle.connected) {
                    done[0] = true;
                    handle.listeners.remove(this);
                    Scheduler.removeCallbacks(timeout[0]);
                    callback.onSuccess(null);
                }
            }
        };
        timeout[0] = () -> {
            if (!done[0]) {
                done[0] = true;
                handle.listeners.remove(listener);
                failConnection(callback);
            }
        };
        handle.listeners.add(listener);
        // The delay is the time left until the deadline, never below 0. A deadline 20000 ms ahead
        // gives a 20000 ms delay; one already past runs the timeout at once.
        Scheduler.postDelayed(timeout[0], Math.max(0L, deadline - SystemClock.elapsedRealtime()));
        // A connection attempt that is already under way is not restarted.
        if (handle.gatt == null) {
            handle.connect();
        }
    }

    /** Pairs with the device under its setup token. */
    public final void startPairing(ResultCallback6 callback) {
        startSecurityExchange(callback, this.configuration.setupToken);
    }

    /**
     * Runs the pairing handshake on the connection; on success params holds the encryption key.
     */
    public final void startSecurityExchange(ResultCallback6 callback, String identity) {
        // Without an identity, pairing cannot start, so the connection is failed and the callback
        // gets BLE_CONNECTION_ERROR.
        if (identity == null) {
            failConnection(callback);
            return;
        }
        PairingSession session = new PairingSession(getHandle());
        session.identity = identity;
        session.pendingCallback = new Pair2(this, callback);
        session.busy = true;
        session.sendStep(1);
    }

    /** Connects (with the usual 20 s deadline) and pairs. */
    private void connectAndPair(ResultCallback6 callback) {
        // The handler runs on the main looper, so the step after connecting runs there no matter
        // which thread reported the connection.
        Handler pairing = new Handler(Looper.getMainLooper(), new CallbackDispatcher2(this, callback, 5));
        // The deadline is elapsedRealtime plus 20000 ms, the clock connectWithTimeout measures
        // against.
        connectWithTimeout(new ResultCallback6() {
            @Override
            public void onSuccess(Object result) {
                // Success only sends an empty message (what 0), which the CallbackDispatcher2
                // built with kind 5 handles.
                pairing.sendEmptyMessage(0);
            }

            @Override
            public void onError(ResultCode resultCode) {
                // Connect errors, including the timeout's BLE_CONNECTION_ERROR, go straight to the
                // caller.
                callback.onError(resultCode);
            }
        }, SystemClock.elapsedRealtime() + 20000L);
    }

    @Override
    public void start() {
        // Only begins the GATT connection; unlike onResume, it sets no deadline and starts no
        // pairing.
        getHandle().connect();
    }

    @Override
    public void onBegin(AmbientSample textHolder, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onRequest(DeviceInfo deviceInfo, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public boolean isActive() {
        // False before any connection exists, after failConnection, and while the GATT link is
        // down.
        return this.connection != null && this.connection.connected;
    }

    /** Ready once pairing has given an encryption key. */
    @Override
    public boolean isReady() {
        // A key left over from pairing counts for nothing once the link is down.
        return isActive() && this.params.encryptionKey != null;
    }

    @Override
    public void onLocaleChanged(int i, Locale locale, boolean z, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onConfigure(ResultCallback6 resultCallback6, ColorProfile colorProfile, boolean z) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public boolean isEnabled() {
        // enabled is the field inherited from BrightnessControl.
        return this.enabled;
    }

    @Override
    public void onResponse(DeviceInfo deviceInfo, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onPause(ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onEnable(ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    /** Opens the connection and pairs. */
    @Override
    public void onResume(ResultCallback6 resultCallback6) {
        connectAndPair(resultCallback6);
    }

    @Override
    public void onDisable(ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onEvent(RebootMode rebootMode, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onSparseData(SparseArray sparseArray, DeviceInfo deviceInfo, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onClose(ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onToggle(boolean z, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onLevel(ResultCallback6 resultCallback6, int i) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }

    @Override
    public void onMessage(String str, ResultCallback6 resultCallback6) {
        resultCallback6.onError(ResultCode.NOT_SUPPORTED);
    }
}
