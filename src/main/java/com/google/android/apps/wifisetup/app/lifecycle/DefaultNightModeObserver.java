/*
 * Chooses the app-wide AppCompat night mode once, on lifecycle creation, from dark-theme support
 * and the platform version. The mode is applied only when it differs from the current default.
 */
package com.google.android.apps.wifisetup.app.lifecycle;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwner;

import unnamed.ActivityUtils;
import unnamed.SetupStep;
import unnamed.SetupStepProvider;

public final class DefaultNightModeObserver
    implements SetupStepProvider {

    @Override
    public SetupStep getStep() {
        return SetupStep.LAST;
    }

    @Override public void onCreate(LifecycleOwner owner) {
        int nightMode;
        // These values are AppCompatDelegate constants: 1 is MODE_NIGHT_NO, -1 is
        // MODE_NIGHT_FOLLOW_SYSTEM and 3 is MODE_NIGHT_AUTO_BATTERY. For example, a device on API
        // 29 with dark-theme support gets -1, while API 28 with support gets 3.
        if (!ActivityUtils.supportsDarkTheme()) {
            nightMode = 1;
        } else if (Build.VERSION.SDK_INT > 28) {
            nightMode = -1;
        } else {
            nightMode = 3;
        }
        // An unchanged mode returns early, so no delegate is re-applied. Setting the mode
        // re-applies it to every activity delegate that is still alive.
        if (AppCompatDelegate.getDefaultNightMode() == nightMode) {
            return;
        }
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    @Override public void onResume(LifecycleOwner owner) {}

    @Override public void onPause(LifecycleOwner owner) {}

    @Override public void onStart(LifecycleOwner owner) {}

    @Override public void onStop(LifecycleOwner owner) {}

    @Override public void onDestroy(LifecycleOwner owner) {}
}
