/*
 * Pairs a DeviceSetupFragment2 listener and a delay with one timeout runnable; cancel() removes
 * that runnable from the current handler and then clears it, so a second cancel, or one with no
 * handler set, does nothing.
 */
package unnamed;

import android.os.Handler;

public final class CancellableTimeout {
    public final DeviceSetupFragment2 listener;
    public final Runnable timeoutRunnable = new TaskRunnable(this, 4);
    public final long delayMillis;
    public Handler handler;

    public CancellableTimeout(DeviceSetupFragment2 deviceSetupFragment, long j) {
        listener = deviceSetupFragment;
        delayMillis = j;
    }

    public final void cancel() {
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
    }
}
