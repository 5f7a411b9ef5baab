package com.google.android.apps.wifisetup.app.lifecycle;

import java.util.concurrent.ExecutorService;

import unnamed.ClassifierRequest;
import unnamed.DirectExecutor;
import unnamed.FutureCallbacks;
import unnamed.InitErrorHandler;
import unnamed.LazyProvider;
import unnamed.ListenableTask;
import unnamed.MultiTask;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;

public final class MiscLifecycleObserver
    implements SetupStepProvider {

    private final ExecutorService executor;

    /**
     * Left public; the task built in onCreate is handed this observer.
     */
    public final LazyProvider firstTaskRunner;
    public final LazyProvider secondTaskRunner;

    public MiscLifecycleObserver(
        ExecutorService executor,
        LazyProvider firstTaskRunner,
        LazyProvider thirdTaskRunner,
        LazyProvider secondTaskRunner) {
        // All four providers must be non-null, or construction fails with a NullPointerException.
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

    @Override public void onCreate(ClassifierRequest owner) {
        // The work runs on the injected executor, so onCreate returns without waiting for it.
        ListenableTask task =
            FutureCallbacks.submit(
                new MultiTask(this, 0),
                executor);
        // Failures go to InitErrorHandler, which uses the same index 0 as the task.
        FutureCallbacks.addCallback(
            task,
            new InitErrorHandler(0),
            DirectExecutor.INSTANCE);
    }

    @Override public void onResume(ClassifierRequest owner) {}

    @Override public void onPause(ClassifierRequest owner) {}

    @Override public void onStart(ClassifierRequest owner) {}

    @Override public void onStop(ClassifierRequest owner) {}

    @Override public void onDestroy(ClassifierRequest owner) {}
}
