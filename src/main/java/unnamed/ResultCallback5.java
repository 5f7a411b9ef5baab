package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import com.google.android.gms.feedback.FeedbackOptions;

/**
 * Background or deferred work chosen by kind. Kind 17 probes an evicted device's address until it
 * stops answering or its wait runs out, then hands the device back to the main thread (TaskRunnable2
 * kind 18). Kind 19 opens the feedback screen with the prepared options. Kind 15 commits a fetched
 * configuration snapshot to its phenotype session (TaskRunnable2 kind 7); a failed fetch is logged.
 * Kind 13 registers a flag config package with Phenotype on its first flag read (PhenotypeFlag).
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

    public ResultCallback5(ScanConfig config, String packageName, int kind) {
        this.target = config;
        this.argument = packageName;
        this.kind = kind;
    }

    public ResultCallback5(PhenotypeSession session, ListenableFuture snapshot, int kind) {
        this.target = session;
        this.argument = snapshot;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
                // The first flag read of a config package registers it with Phenotype.
                PhenotypeApi.createClient(ScanConfig.appContext).send(new FlagsRequest((String) argument, PhenotypeFlag.DEFAULT_VERSION, new String[0]));
                return;
            case 15: {
                try {
                    ((PhenotypeSession) target).commit(Futures.getDone((ListenableFuture) argument));
                } catch (ExecutionException | CancellationException e) {
                    Log.w("ResultCallback5", "Configuration snapshot not fetched", e);
                }
                return;
            }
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
