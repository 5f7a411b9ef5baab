// Stand-in for the Play services Clearcut logger context (closed host code): only the members the app calls.
package com.google.android.gms.clearcut.internal;

/** Who logs an event and how: the app's package and version, the log source and its options. */
public final class PlayLoggerContext {
    public final String packageName;
    public final int packageVersionCode;
    public final int logSource;
    public final String logSourceName;
    public final boolean logAndroidId;
    public final String uploadAccountName;
    public final boolean usesDefaultFeatures;
    public final int eventIndex;
    public final Integer appMobilespecId;
    public final boolean scrubMccMnc;
    public final int featureMask;

    public PlayLoggerContext(String packageName, int packageVersionCode, int logSource, String logSourceName, boolean logAndroidId,
            String uploadAccountName, boolean usesDefaultFeatures, int eventIndex, Integer appMobilespecId, boolean scrubMccMnc, int featureMask) {
        this.packageName = packageName;
        this.packageVersionCode = packageVersionCode;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logAndroidId = logAndroidId;
        this.uploadAccountName = uploadAccountName;
        this.usesDefaultFeatures = usesDefaultFeatures;
        this.eventIndex = eventIndex;
        this.appMobilespecId = appMobilespecId;
        this.scrubMccMnc = scrubMccMnc;
        this.featureMask = featureMask;
    }
}
