/*
 * Drives one cast device identified by deviceId. Each supported operation wraps its arguments in a
 * consumer and runs it against the DeviceRecord the registry returns for the current id. When no
 * record exists, the callback gets ResultCode.ERROR and the consumer never runs. Unsupported
 * operations only log at FATAL_LEVEL and leave their callback uncalled, and the three state
 * queries return false. DelegatingCallback kind 0 can replace deviceId from ConfigData, which
 * redirects later lookups.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Locale;
import java.util.function.Consumer;

public final class LocalCastDevice extends BrightnessControl
{

    public String deviceId;
    private final CastDeviceManager deviceRegistry;
    public final Executor3 callbackExecutor;
    public final ScriptEnvironment metrics;
    public final Clock clock;


    public LocalCastDevice(int kind, String deviceId, CastDeviceManager deviceRegistry, Executor3 callbackExecutor, ScriptEnvironment metrics, Clock clock, final byte[] removedInput, final byte[] removedInput2)
    {
        super(kind);

        this.deviceId = deviceId;
        this.deviceRegistry = deviceRegistry;
        this.callbackExecutor = callbackExecutor;
        this.metrics = metrics;
        this.clock = clock;
    }

    @Override
    public final void onBegin(AmbientSample ambientSample, ResultCallback6 resultCallback) {
        // Only logs; resultCallback is not called, so a caller waiting on it gets no answer.
        Log2.logAtLevel(LogUtil.FATAL_LEVEL,   "Not supported.", '\u0150', LOG);
    }

    @Override
    public final void onRequest(final DeviceInfo deviceInfo, final ResultCallback6 resultCallback) {
        // The last CastCommandConsumer argument selects its variant; the same callback also
        // receives the error if the record is missing.
        withDeviceRecord(new CastCommandConsumer(this, deviceInfo, resultCallback, 7),   resultCallback);
    }

    /**
     * Looks up the record on every call rather than keeping it, so a changed deviceId takes effect
     * at once. A null onError is allowed and makes a missing record silent.
     */
    public final void withDeviceRecord(Consumer consumer2, ResultCallback6 onError) {
        DeviceRecord record = deviceRegistry.getControllerById(deviceId);

        if (record == null) {
            if (onError != null) {
                onError.onError(ResultCode.ERROR);
            }

            return;
        }

        consumer2.accept(record);
    }

    @Override
    public final void onLocaleChanged(int value, Locale locale, boolean force, ResultCallback6 callback) {
        withDeviceRecord(new LocaleConsumer(this, value, force, callback),   callback);
    }

    @Override
    public final void onEnable(ResultCallback6 resultCallback) {
        Consumer consumer = new ResponseConsumer(this, resultCallback, 2);
        withDeviceRecord(consumer,   resultCallback);
    }

    @Override
    public final void onResponse(DeviceInfo deviceInfo, ResultCallback6 callback) {
        withDeviceRecord(new CastCommandConsumer(this, deviceInfo, callback, 4),   callback);
    }

    @Override
    public final void onDisable(ResultCallback6 resultCallback) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL,   "Not implemented yet.", '\u0151', LOG);
    }

    @Override
    public final void onResume(ResultCallback6 resultCallback) {
        Consumer consumer = new CastCommandConsumer(this, resultCallback, 6);
        withDeviceRecord(consumer,   resultCallback);
    }

    @Override
    public final void onPause(ResultCallback6 resultCallback) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL,   "Not implemented yet.", '\u0154', LOG);
    }

    @Override
    public final void onConfigure(ResultCallback6 resultCallback, ColorProfile colorProfile, boolean unsupported) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not implemented yet.", '\u0152', LOG);

    }

    @Override
    public final void onEvent(RebootMode rebootMode, ResultCallback6 resultCallback) {
        // Same lookup path as the other commands; rebootMode travels inside the consumer.
        withDeviceRecord(new CastCommandConsumer(this, rebootMode, resultCallback, 5), resultCallback);
    }

    @Override
    public final void onClose(ResultCallback6 onSuccess) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not implemented yet.", '\u0155', LOG);
    }

    @Override
    public final void onToggle(boolean enabled, ResultCallback6 onSuccess) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", '\u0156', LOG);
    }

    @Override
    public final void onMessage(String message, ResultCallback6 onSuccess) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not implemented yet.", '\u0157', LOG);
    }

    @Override
    public final void onLevel(ResultCallback6 onSuccess, int level) {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not supported.", '\u0153', LOG);
    }

    @Override
    public final void onSparseData(final SparseArray data, DeviceInfo deviceInfo, ResultCallback6 onSuccess) {
        // Null or empty data skips the record lookup and posts a SwitchRunnable built with 13
        // around the callback.
        if (data == null || data.size() == 0) {
            Scheduler.post(new SwitchRunnable(onSuccess, 13));
            return;
        }

        withDeviceRecord(new SparseDataConsumer(this, deviceInfo, data, onSuccess, 0),   onSuccess);
    }

    @Override
    public final boolean isActive() {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not implemented yet.", '\u0159', LOG);
        // Returns false after the log, whatever the device state.
        return false;
    }

    @Override
    public final boolean isReady() {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not implemented yet.", '\u015a', LOG);
        return false;
    }

    @Override
    public final boolean isEnabled() {
        Log2.logAtLevel(LogUtil.FATAL_LEVEL, "Not implemented yet.", '\u015b', LOG);
        return false;
    }

    @Override
    public final void start() {

    }

    /**
     * Logger shared by every instance and used by the unsupported-operation logs.
     */
    public static final Logger2 LOG = Logger2.create("bkc");
}
