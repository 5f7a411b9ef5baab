package unnamed;

import android.os.Bundle;

/**
 * A setup error raised while no listener was attached: the step it happened in, its extras, its
 * kind, the request's result code and the message. DeviceSetupFragment2 replays it on setListener.
 */
final class ErrorRecord {
    public ErrorRecord(int step, Bundle extras, SetupError setupError, ResultCode resultCode, String message) {
        this.step = step;
        this.extras = extras;
        this.setupError = setupError;
        this.resultCode = resultCode;
        this.message = message;
    }

    public final int step;
    public final Bundle extras;
    public final SetupError setupError;
    public final ResultCode resultCode;
    public final String message;
}
