package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.feedback.FeedbackOptions;

/**
 * Background or deferred work chosen by kind. Kind 17 probes an evicted device's address until it
 * stops answering or its wait runs out, then hands the device back to the main thread (TaskRunnable2
 * kind 18). Kind 19 opens the feedback screen with the prepared options.
 */
public final class ResultCallback5 implements Runnable {
    private final Object target;
    private final Object argument;
    private final int kind;

    public ResultCallback5(EvictedDevice device, String hostAddress, int kind) {
        this.target = device;
        this.argument = hostAddress;
        this.kind = kind;
    }

    public ResultCallback5(Activity activity, FeedbackOptions options, int kind) {
        this.target = activity;
        this.argument = options;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                EvictedDevice device = (EvictedDevice) target;
                device.waitUntilUnreachable((String) argument, SystemClock.elapsedRealtime());
                Scheduler.post(new TaskRunnable2(device, 18));
                return;
            }
            case 19:
                FeedbackSupport.startFeedback((Activity) target, (FeedbackOptions) argument);
                return;
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
