/*
 * Launches a batch of background work when the lifecycle is created. onCreate submits a MultiTask
 * built around this observer with index 0 to the executor. It then attaches an InitErrorHandler
 * with index 0, run directly on the completing thread. CertificateValidatorInitializerObserver
 * uses the same pattern with index 1. The other callbacks do nothing.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import java.util.concurrent.ExecutorService;

import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import unnamed.InitErrorHandler;
import unnamed.LazyProvider;
import unnamed.MultiTask;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;

public final class MiscLifecycleObserver
    implements SetupStepProvider {

    private final ExecutorService executor;

    /**
     * These fields are public and final, and the MultiTask created in onCreate is given this
     * instance.
     */
    public final LazyProvider firstTaskRunner;
    public final LazyProvider secondTaskRunner;

    /**
     * The parameter order differs from the field names: the fourth argument becomes
     * secondTaskRunner. All four arguments are null-checked through getClass() before any field is
     * set.
     */
    public MiscLifecycleObserver(
        ExecutorService executor,
        LazyProvider firstTaskRunner,
        LazyProvider thirdTaskRunner,
        LazyProvider secondTaskRunner) {
        executor.getClass();
        firstTaskRunner.getClass();
        thirdTaskRunner.getClass();
        secondTaskRunner.getClass();
        this.executor = executor;
        this.firstTaskRunner = firstTaskRunner;
        this.secondTaskRunner = secondTaskRunner;
    }

    @Override
    public SetupStep getStep() {
        return SetupStep.LAST;
    }

    @Override public void onCreate(LifecycleOwner owner) {
        // submitAsync returns at once, so the work never blocks the lifecycle callback. Failures
        // reach the handler through the future rather than being thrown here.
        ListenableFuture task =
            Futures.submitAsync(
                new MultiTask(this, 0),
                executor);
        Futures.addCallback(
            task,
            new InitErrorHandler(0),
            MoreExecutors.directExecutor());
    }

    @Override public void onResume(LifecycleOwner owner) {}

    @Override public void onPause(LifecycleOwner owner) {}

    @Override public void onStart(LifecycleOwner owner) {}

    @Override public void onStop(LifecycleOwner owner) {}

    @Override public void onDestroy(LifecycleOwner owner) {}
}
