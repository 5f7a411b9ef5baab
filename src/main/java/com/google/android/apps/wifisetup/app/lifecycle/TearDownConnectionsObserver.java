/*
 * Tears down connections some time after the lifecycle stops, and cancels that if the lifecycle
 * starts again first. onStop schedules tearDownTask, a SwitchRunnable around this observer with
 * case 11, to run after 120000 ms. onStart and onStop both cancel any pending run first, so at
 * most one tear-down is ever pending. pendingTearDown is the only state the callbacks share.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.LifecycleOwner;
import unnamed.LazyProvider;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;
import unnamed.SwitchRunnable;

/** Observer to teardown inactive connections. */
public final class TearDownConnectionsObserver
    implements SetupStepProvider {

    private final ScheduledExecutorService scheduler;
    private final Runnable tearDownTask;
    private ScheduledFuture pendingTearDown;

    public TearDownConnectionsObserver(
        LazyProvider connections,
        ScheduledExecutorService scheduler) {
        connections.getClass();
        scheduler.getClass();
        this.connections = connections;
        this.scheduler = scheduler;
        // The runnable is built once and reused for every schedule, so each stop queues the same
        // task object.
        tearDownTask =
            new SwitchRunnable(this, 11);
    }

    /**
     * This field is public, and the runnable is given this observer.
     */
    public final LazyProvider connections;

    @Override
    public SetupStep getStep() {
        return SetupStep.LAST;
    }

    @Override public void onCreate(LifecycleOwner owner) {}

    @Override public void onResume(LifecycleOwner owner) {}

    @Override public void onPause(LifecycleOwner owner) {}

    @Override public void onStart(LifecycleOwner owner) {
        cancelPendingTearDown();
    }

    @Override public void onStop(LifecycleOwner owner) {
        cancelPendingTearDown();
        // Tear down two minutes after the app is stopped.
        pendingTearDown = scheduler.schedule(tearDownTask, 120000L, TimeUnit.MILLISECONDS);
    }

    @Override public void onDestroy(LifecycleOwner owner) {}

    private void cancelPendingTearDown() {
        ScheduledFuture pending =
            pendingTearDown;
        if (pending != null) {
            // cancel(true) also interrupts the task if it is already running. Example: a stop at
            // t=0 and a start at t=60 s cancels it before it runs; a second stop at t=30 s
            // replaces it, so the tear-down runs at t=150 s.
            pending.cancel(true);
        }
        // The field is cleared even when cancel has no effect because the task already finished,
        // so a later call never acts on a stale future.
        pendingTearDown = null;
    }
}
