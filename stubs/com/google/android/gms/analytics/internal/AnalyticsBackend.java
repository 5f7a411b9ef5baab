// Stand-in for the Play services Analytics service internals (closed host code): only the members the app calls.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The analytics backend as TaskRunnable kinds 14-16 use it: one object that is the component
 * (logging, context), the backend (permission checks, start, disable). The member names were
 * chosen from the call sites; the host's own names are obfuscated. Nothing in the app starts
 * analytics, so start() only records that the backend runs and no hit is ever sent.
 */
public class AnalyticsBackend {
    private static final String TAG = "GAv4";

    private final Context context;
    /** True once start() has run; set again only after disable() cleared it. */
    public boolean started;
    /** True after disable(): a missing permission switched analytics off. */
    public boolean disabled;
    private boolean localStoreOpen;

    public AnalyticsBackend(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Context getContext() {
        return context;
    }

    /** Called before any work; the backend has no state that could be missing here. */
    public final void checkInitialized() {
    }

    public final void warn(String message) {
        Log.w(TAG, message);
    }

    public final void error(String message) {
        Log.e(TAG, message);
    }

    public final void verbose(String message) {
        Log.v(TAG, message);
    }

    /** The dispatch monitor checks nothing without the host service. */
    public final void startDispatchMonitor() {
    }

    public final boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final void disable() {
        disabled = true;
        started = false;
    }

    public final boolean isLocalStoreOpen() {
        return localStoreOpen;
    }

    public final void openLocalStore() {
        localStoreOpen = true;
    }

    public final void start() {
        if (!disabled) {
            started = true;
        }
    }

    /** Hits stay on the device: there is no service to hand them to. */
    public final void dispatchLocalHits(Object callback) {
        verbose("No analytics service: local hits are not dispatched");
    }
}
