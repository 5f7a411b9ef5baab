/*
 * Links a step's result to DeviceSession: the values captured at construction are passed unchanged
 * into fetchDetails, so the delegate given here receives the outcome of both the ready step and
 * the following fetch.
 */
package unnamed;

import com.google.android.libraries.nest.weavekit.DeviceDescriptor;

/**
 * Callback of the ready step. On success it sets the owner's finished flag and fetches the
 * details; on failure it clears the flag and passes the failure to the delegate.
 */
public final class ReadyStepCallback implements ResultCallback6 {
    final ResultCallback6 delegate;
    final DeviceSession owner;
    final ScriptEnvironment eventLogger;
    final BootstrapEventLogger messageFactory;
    final DeviceInfo deviceInfo;
    final BrightnessControl session;
    final SetupEvent request;

    @Override
    public final void onSuccess(Object obj) {
        DescriptorPair ready = (DescriptorPair) obj;

        // Set before fetchDetails runs, so the session already reads as finished while details are
        // fetched.
        this.owner.finished = true;
        this.owner.fetchDetails(
                this.eventLogger,
                this.messageFactory,
                this.session,
                this.deviceInfo,
                (ConnectionMode) ready.second,
                this.request,
                delegate);
    }

    public ReadyStepCallback(DeviceSession deviceSession, ScriptEnvironment eventLogger, BootstrapEventLogger messageFactory, BrightnessControl brightnessControl, DeviceInfo deviceInfo,
            SetupEvent request, ResultCallback6 resultCallback, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        this.owner = deviceSession;
        this.eventLogger = eventLogger;
        this.messageFactory = messageFactory;
        this.session = brightnessControl;
        this.deviceInfo = deviceInfo;
        this.request = request;
        this.delegate = resultCallback;
    }

    @Override
    public final void onFailure(ResultCode resultCode) {
        // Cleared before the delegate is told, so its handler sees the session as not finished.
        this.owner.finished = false;
        this.delegate.onFailure(resultCode);
    }
}
