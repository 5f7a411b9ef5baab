// Stand-in for the Play services Analytics service internals (closed host code): only the members the app calls.
package com.google.android.gms.analytics.internal;

import java.util.concurrent.Executor;

/**
 * A task of the analytics backend run once after a delay (TaskRunnable kind 17): off the main
 * thread it clears scheduledTime and runs when it was still scheduled.
 */
public abstract class AnalyticsDelayedTask {
    /** Executor the main-thread call hands the runnable to. */
    public final Executor executor;
    /** When the task was scheduled, 0 when it is not. */
    public volatile long scheduledTime;

    protected AnalyticsDelayedTask(Executor executor) {
        this.executor = executor;
    }

    public final boolean isScheduled() {
        return scheduledTime != 0;
    }

    public abstract void run();
}
