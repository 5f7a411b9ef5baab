/*
 * Ties route discovery to a lifecycle owner: the scanner callback is registered with the route
 * provider on start, removed on stop, and the provider is released on destroy. Create, resume and
 * pause do nothing.
 */
package com.google.android.apps.wifisetup.app.devices.manager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.CastDeviceManager2;
import unnamed.ScannerCallback;
import unnamed.RouteProvider;
import unnamed.RouteListener;

public final class DeviceScannerLifecycleObserver implements DefaultLifecycleObserver {
    public final CastDeviceManager2 deviceProvider;
    /**
     * One instance is kept so that onStop removes exactly the callback that onStart added; it is
     * built with this observer, so it can reach deviceProvider.
     */
    private final RouteListener discoveryCallback = new ScannerCallback(this);
    private final RouteProvider mediaRouter;

    public DeviceScannerLifecycleObserver(CastDeviceManager2 deviceProvider, RouteProvider mediaRouter) {
        this.deviceProvider = deviceProvider;
        this.mediaRouter = mediaRouter;
    }

    @Override
    public final void onDestroy(LifecycleOwner request) {
        mediaRouter.release();
    }

    @Override
    public final void onStop(LifecycleOwner request) {
        mediaRouter.removeCallback(discoveryCallback);
    }

    @Override
    public final void onStart(LifecycleOwner request) {
        // Discovery runs only between start and stop, for routes in the given category.
        mediaRouter.addCallback(discoveryCallback, "com.google.android.gms.cast.CATEGORY_CAST");
    }

    @Override
    public final void onCreate(LifecycleOwner request) {
    }

    @Override
    public final void onResume(LifecycleOwner request) {
    }

    @Override
    public final void onPause(LifecycleOwner request) {
    }
}
