/*
 * Starts certificate validator initialization in the background when the lifecycle is created.
 * onCreate builds a MultiTask around this observer with index 1 and submits it to the injected
 * executor. It then attaches an InitErrorHandler with the same index to the future that results.
 * The CRL source, validator, context and clock are held in public fields on the instance handed to
 * the task. The other callbacks do nothing.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;

import androidx.lifecycle.LifecycleOwner;
import unnamed.CrlSource;
import unnamed.CertValidator;
import unnamed.InitErrorHandler;
import unnamed.Logger2;
import unnamed.MultiTask;
import unnamed.Clock;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;

/** Observer to handle automatic initialization of certificate validator. */
public final class CertificateValidatorInitializerObserver
    implements SetupStepProvider {

    public static final Logger2 logger = Logger2.create();

    public final CrlSource certStore;
    public final CertValidator certInitializer;
    public final Context context;
    public final Clock certSettings;
    private final ExecutorService executor;

    /**
     * Every argument except context and the trailing byte array is null-checked through
     * getClass(), so a missing dependency fails at construction instead of inside the background
     * task.
     */
    public CertificateValidatorInitializerObserver(Context context,
        CrlSource certStore, CertValidator certInitializer,
        Clock certSettings, ExecutorService executor, byte[] unused) {
        certStore.getClass();
        certInitializer.getClass();
        certSettings.getClass();
        executor.getClass();
        this.context = context;
        this.certStore = certStore;
        this.certInitializer = certInitializer;
        this.certSettings = certSettings;
        this.executor = executor;
    }

    @Override
    public SetupStep getStep() {
        return SetupStep.CERTIFICATE_VALIDATOR_INITIALIZER;
    }

    /** {@inheritDoc} */ @Override public void onCreate(LifecycleOwner wifiGlsUtils) {
        // Futures.submitAsync runs the task on the executor and returns a future that follows the
        // future the task produces, so onCreate returns at once without waiting for
        // initialization.
        ListenableFuture task =
            Futures.submitAsync(
                new MultiTask(this, 1),
                executor);
        // With directExecutor the handler runs on whichever thread completes the future.
        // MiscLifecycleObserver uses the same MultiTask and InitErrorHandler pair with index 0
        // instead of 1.
        Futures.addCallback(
            task,
            new InitErrorHandler(1),
            MoreExecutors.directExecutor());
    }

    /** {@inheritDoc} */ @Override public void onResume(LifecycleOwner owner) {}

    /** {@inheritDoc} */ @Override public void onPause(LifecycleOwner owner) {}

    /** {@inheritDoc} */ @Override public void onStart(LifecycleOwner owner) {}

    /** {@inheritDoc} */ @Override public void onStop(LifecycleOwner owner) {}

    /** {@inheritDoc} */ @Override public void onDestroy(LifecycleOwner owner) {}
}
