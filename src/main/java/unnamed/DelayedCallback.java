/*
 * Wraps a ResultCallback6. On success it either finishes at once or, when DeviceSession.shouldWait
 * reports pending changes on an unverified device, hands the stored request state on to a
 * DelayedTask. Failures go straight to the wrapped callback.
 */
package unnamed;

import android.os.SystemClock;

final class DelayedCallback implements ResultCallback6 {
    final DeviceSession owner;
    final DeviceInfo deviceConfig;
    final BrightnessControl device;
    final boolean allowDelay;
    final ScriptEnvironment requestQueue;
    final BootstrapEventLogger requestFactory;
    final SetupEvent request;
    final ResultCallback6 callback;

    public DelayedCallback(DeviceSession owner, DeviceInfo deviceConfig, BrightnessControl device, boolean allowDelay, ScriptEnvironment requestQueue, BootstrapEventLogger requestFactory, SetupEvent request, ResultCallback6 callback, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.owner = owner;
        this.deviceConfig = deviceConfig;
        this.device = device;
        this.allowDelay = allowDelay;
        this.requestQueue = requestQueue;
        this.requestFactory = requestFactory;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        SystemClock.elapsedRealtime();
        if (DeviceSession.shouldWait(deviceConfig, device)) {
            // Devices matched by isInExcludedList wait 5000 ms before the task runs, and all
            // others get a delay of 0.
            long delay = true != DeviceUtils.isInExcludedList(deviceConfig.getDeviceKey(), deviceConfig.deviceVariant) ? 0L : 5000L;
            Scheduler.runDelayed(new DelayedTask(this, device, allowDelay, requestQueue, requestFactory, request, callback, null, null, null), delay);
            return;
        }
        // With nothing to wait for, the wrapped callback sees success with a null result.
        callback.onSuccess(null);
    }

    @Override
    public final void onFailure(ResultCode resultCode) {
        callback.onFailure(resultCode);
    }
}
