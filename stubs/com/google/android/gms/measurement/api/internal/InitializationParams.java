// Stand-in for the Play services measurement API (closed host code): only the members the app calls.
package com.google.android.gms.measurement.api.internal;

import android.os.Bundle;

/** How the measurement client was started: ids, time, switches and the app it runs for. */
public class InitializationParams {
    public final long id;
    public final long timestamp;
    public final boolean enabled;
    public final String origin;
    public final String appId;
    public final String appVersion;
    public final Bundle extras;
    public final String packageName;

    public InitializationParams(long id, long timestamp, boolean enabled, String origin, String appId, String appVersion, Bundle extras, String packageName) {
        this.id = id;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.origin = origin;
        this.appId = appId;
        this.appVersion = appVersion;
        this.extras = extras;
        this.packageName = packageName;
    }
}
