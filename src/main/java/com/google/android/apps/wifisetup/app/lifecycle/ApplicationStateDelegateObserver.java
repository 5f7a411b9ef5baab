/*
 * Keeps a visibility flag in the shared session state in step with the lifecycle. Start sets it to
 * true and stop sets it to false, and the other four callbacks do nothing. The observer reports
 * SetupStep.LAST as its step.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import unnamed.SetupStep;
import unnamed.SetupStepProvider;
import unnamed.SessionState;

public final class ApplicationStateDelegateObserver
    implements SetupStepProvider {

    private final SessionState stateController;

    public ApplicationStateDelegateObserver(SessionState stateController) {
        // getClass() dereferences the argument, so a null state throws NullPointerException here,
        // at construction, rather than later on the first start.
        stateController.getClass();
        this.stateController = stateController;
    }

    @Override
    public SetupStep getStep() {
        return SetupStep.LAST;
    }

    @Override public void onCreate(LifecycleOwner owner) {}

    @Override public void onResume(LifecycleOwner owner) {}

    @Override public void onPause(LifecycleOwner owner) {}

    @Override public void onStart(LifecycleOwner owner) {
        stateController.setVisible(true);
    }

    @Override public void onStop(LifecycleOwner owner) {
        stateController.setVisible(false);
    }

    @Override public void onDestroy(LifecycleOwner owner) {}
}
