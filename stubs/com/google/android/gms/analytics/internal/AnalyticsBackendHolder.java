// Stand-in for the Play services Analytics service internals (closed host code): only the members the app calls.
package com.google.android.gms.analytics.internal;

/** Holds the backend that TaskRunnable kinds 14 (start) and 15 (dispatch local hits) act on. */
public class AnalyticsBackendHolder {
    public final AnalyticsBackend backend;

    public AnalyticsBackendHolder(AnalyticsBackend backend) {
        this.backend = backend;
    }
}
