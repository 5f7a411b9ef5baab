package com.google.android.apps.wifisetup.app.lifecycle;

import unnamed.ClassifierRequest;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;
import unnamed.SessionState;

public final class ApplicationStateDelegateObserver
    implements SetupStepProvider {

    private final SessionState stateController;

    public ApplicationStateDelegateObserver(SessionState stateController) {
        // Dereferencing rejects a null controller here with a NullPointerException, instead of at
        // the first start or stop.
        stateController.getClass();
        this.stateController = stateController;
    }

    @Override
    public SetupStep getStep() {
        return SetupStep.LAST;
    }

    @Override public void onCreate(ClassifierRequest owner) {}

    @Override public void onResume(ClassifierRequest owner) {}

    @Override public void onPause(ClassifierRequest owner) {}

    /**
     * Visibility follows the start/stop pair: true from start until the matching stop sets it
     * false.
     */
    @Override public void onStart(ClassifierRequest owner) {
        stateController.setVisible(true);
    }

    @Override public void onStop(ClassifierRequest owner) {
        stateController.setVisible(false);
    }

    @Override public void onDestroy(ClassifierRequest owner) {}
}
