package com.google.android.apps.wifisetup.app.lifecycle;

import android.os.Build;

import java.lang.ref.WeakReference;

import unnamed.ActivityUtils;
import unnamed.ClassifierRequest;
import unnamed.NightModeDelegate;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;

public final class DefaultNightModeObserver
    implements SetupStepProvider {

    @Override
    public SetupStep getStep() {
        return SetupStep.LAST;
    }

    /**
     * Mode 1 when the dark theme is unsupported, -1 on API 29 and later, and 3 below that.
     */
    @Override public void onCreate(ClassifierRequest owner) {
        int nightMode;
        if (!ActivityUtils.supportsDarkTheme()) {
            nightMode = 1;
        } else if (Build.VERSION.SDK_INT > 28) {
            nightMode = -1;
        } else {
            nightMode = 3;
        }
        // An unchanged mode returns early, so no delegate is re-applied.
        if (NightModeDelegate.defaultNightMode ==
            nightMode) {
            return;
        }
        NightModeDelegate.defaultNightMode =
            nightMode;
        // Re-apply the mode to every delegate that is still alive.
        synchronized (NightModeDelegate.activeDelegatesLock) {
            // The lock keeps the list stable while it is walked; delegates already collected
            // return null and are skipped.
            for (WeakReference<NightModeDelegate> delegateRef : NightModeDelegate.activeDelegates) {
                NightModeDelegate delegate = delegateRef.get();
                if (delegate != null) {
                    delegate.applyNightMode();
                }
            }
        }
    }

    @Override public void onResume(ClassifierRequest owner) {}

    @Override public void onPause(ClassifierRequest owner) {}

    @Override public void onStart(ClassifierRequest owner) {}

    @Override public void onStop(ClassifierRequest owner) {}

    @Override public void onDestroy(ClassifierRequest owner) {}
}
