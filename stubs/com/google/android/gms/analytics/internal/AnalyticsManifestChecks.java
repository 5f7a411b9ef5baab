// Stand-in for the Play services Analytics service internals (closed host code): only the members the app calls.
package com.google.android.gms.analytics.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

/** Manifest checks run before analytics starts (TaskRunnable kind 16), read from the PackageManager. */
public final class AnalyticsManifestChecks {
    /** Cached result of the campaign-receiver lookup, null before the first lookup. */
    public static Boolean campaignReceiverEnabled;

    private AnalyticsManifestChecks() {
    }

    /** The host asserted its worker thread here; the stand-in has no thread of its own to check. */
    public static void checkWorkerThread() {
    }

    /** The host checked its own package here; the stand-in only requires a context. */
    public static void checkPackage(Context context) {
        context.getClass();
    }

    public static boolean isReceiverEnabled(Context context) {
        return isReceiverEnabled(context, "com.google.android.gms.analytics.AnalyticsReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, "com.google.android.gms.analytics.AnalyticsService"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isReceiverEnabled(Context context, String className, boolean mustBeExported) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(new ComponentName(context, className), 0);
            return info != null && info.enabled && (!mustBeExported || info.exported);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
