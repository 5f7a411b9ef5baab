package com.google.android.libraries.wifisetup.widget.module;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.NavViewModel;
import unnamed.NavigationController;

/**
 * Watches one screen fragment of a navigation host: when the screen comes to the front, the
 * host's current destination is sent on the navigate stream of the host's view model.
 */
public final class NavLifecycleObserver implements DefaultLifecycleObserver {
    private final NavViewModel viewModel;
    private final NavigationController navigator;

    public NavLifecycleObserver(NavViewModel viewModel, NavigationController navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (navigator.currentDestination != null) {
            viewModel.navigateEvents.setValue(navigator.currentDestination);
        }
    }
}
