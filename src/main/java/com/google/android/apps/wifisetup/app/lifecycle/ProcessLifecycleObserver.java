/*
 * Fans lifecycle events out to a list of setup-step observers. Create, start, resume, pause and
 * stop each call the same method on every observer, in the list's order, so the order the list was
 * built in is the order observers run. onDestroy has an empty body. getStep is read from each
 * observer only once, in the constructor.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.SetupStepProvider;
import unnamed.Preconditions2;

public final class ProcessLifecycleObserver implements DefaultLifecycleObserver {

    private final List<SetupStepProvider> observers;

    public ProcessLifecycleObserver(List<SetupStepProvider> observers) {
        // The list is stored by reference, not copied, so later changes the caller makes to it are
        // seen by every loop.
        this.observers = observers;
        // Pairs each observer's step with its class name; the result is not kept.
        Collection steps =
            new ArrayList<>(observers.size());
        for (SetupStepProvider observer : observers) {
            // Each observer's getStep is called once here; an empty list gives an empty collection
            // and forwards nothing later.
            steps.add(
                Preconditions2.pairOf(observer.getStep(), observer.getClass().getName()));
        }
    }

    @Override public void onCreate(LifecycleOwner wifiGlsUtils) {
        // An observer that throws ends the loop, so observers after it in the list miss this
        // event.
        for (SetupStepProvider observer : observers) {
            observer.onCreate(wifiGlsUtils);
        }
    }

    @Override public void onResume(LifecycleOwner owner) {
        for (SetupStepProvider observer : observers) {
            observer.onResume(owner);
        }
    }
    @Override public void onPause(LifecycleOwner owner) {
        for (SetupStepProvider observer : observers) {
            observer.onPause(owner);
        }
    }

    @Override public void onStart(LifecycleOwner owner) {
        for (SetupStepProvider observer : observers) {
            observer.onStart(owner);
        }
    }

    @Override public void onStop(LifecycleOwner owner) {
        for (SetupStepProvider observer : observers) {
            observer.onStop(owner);
        }
    }
    @Override public void onDestroy(LifecycleOwner owner) {}
}
