/*
 * Finishes a feedback request once the gathered attachment data arrives. On failure it closes the
 * progress dialog and logs. On success it merges each attachment's variables into the shared
 * bundle and builds a combined device-log-urls entry. It then picks a report id, builds
 * FeedbackOptions around the screenshot and bundle, and launches them through the feedback client.
 * The launch runs at once or is queued on the client's connectedCallbacks list.
 */
package unnamed;

import android.app.Activity;
import android.app.ApplicationErrorReport;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.common.util.concurrent.FutureCallback;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.List;

public final class FeedbackCallback implements FutureCallback {
    final Activity activity;
    final Bundle bundle;
    final ManagedClient client;
    final ProgressDialog dialog;
    final Bitmap screenshot;

    @Override
    public final void onFailure(Throwable throwable) {
        // Both outcomes dismiss the progress dialog first, so it does not stay up after the future
        // completes.
        this.dialog.dismiss();
        ((LogBuilder) ((LogBuilder) HelpLauncher.log.atLevel(LogUtil.FATAL_LEVEL).withCause(throwable)).withLine(216)).log("Failed while trying to build feedback data");
    }

    @Override
    public final void onSuccess(Object object) {
        List list = (List) object;
        this.dialog.dismiss();
        ManagedClient callback = this.client;
        Activity activity = this.activity;
        Bundle bundle = this.bundle;
        Bitmap bitmap = this.screenshot;
        // The result is a list of attachment lists, and listStream (IndexedFunction mode 0)
        // flattens it into one list.
        List list2 = (List) list.stream().flatMap(IndexedFunction.listStream).collect(Collectors.toList());
        // The existing value is read before the loop because putAll below overwrites this key with
        // each attachment's own value. The combined text is written back after the loop. With no
        // prior value and attachments carrying "a" and "b", the stored value is "URLS:\na\nb".
        String string = bundle.getString("device-log-urls", "");
        StringBuilder stringBuilder = new StringBuilder(string);
        if (string.isEmpty()) {
            stringBuilder.append("URLS:");
        }
        for (ScriptEnvironment link : (List<ScriptEnvironment>) list2) {
            bundle.putAll((Bundle) link.variables);
            String string2 = ((Bundle) link.variables).getString("device-log-urls", "");
            if (!string2.isEmpty()) {
                stringBuilder.append("\n").append(string2);
            }
        }
        bundle.putString("device-log-urls", stringBuilder.toString());
        int requestedOrientation = ActivityUtils.getOrientation(activity);
        int feedbackMode = HelpLauncher.getFeedbackMode(activity);
        ActivityHelper.ensureReady(activity);
        Bundle bundle2 = new Bundle();
        List arrayList = new ArrayList();
        ApplicationErrorReport applicationErrorReport = new ApplicationErrorReport();
        String generateId;
        try {
            // With the randomIdsEnabled flag on, the id is the current millis and the absolute
            // value of a random long joined by an underscore, e.g. "12345_678". Otherwise, or if
            // reading the flag throws SecurityException, FeedbackSupport.generateId() supplies the
            // id.
            if (((Boolean) FeatureFlags.randomIdsEnabled.get()).booleanValue()) {
                Object[] parts = new Object[]{String.valueOf(System.currentTimeMillis()), String.valueOf(Math.abs(new SecureRandom().nextLong()))};
                generateId = new StringBuilder(41).append(parts[0]).append("_").append(parts[1]).toString();
            } else {
                generateId = FeedbackSupport.generateId();
            }
        } catch (SecurityException e) {
            generateId = FeedbackSupport.generateId();
        }
        ThemeSettings themeSettings = new ThemeSettings();
        // The feedback mode from getFeedbackMode and the activity's orientation are stored on the
        // theme settings.
        themeSettings.a = feedbackMode;
        themeSettings.b = requestedOrientation;
        // The options wrap the merged bundle and the flattened attachment list, so toPairs and
        // getAttachments see the data gathered above.
        BundleFeedbackOptions bundleFeedbackOptions = new BundleFeedbackOptions(bundle, list2);
        if (bundle2.isEmpty()) {
            arrayList.isEmpty();
        }
        Bundle bundle3 = bundle2;
        FeedbackOptions buildFeedbackOptions = FeedbackSupport.buildFeedbackOptions(bitmap != null ? bitmap : null, bundle3, arrayList, themeSettings, bundleFeedbackOptions, generateId);
        Runnable launchRunnable = new ResultCallback5(activity, buildFeedbackOptions, 19);
        // The client passed in must be a FeedbackClient, or this cast throws ClassCastException.
        FeedbackClient apiClientManager = (FeedbackClient) callback;
        // When l() holds, the launch runs immediately only if the Feedback API is connected.
        // Otherwise the failure is logged and the launch is dropped.
        if (apiClientManager.client.l()) {
            GoogleApiClient googleApiClient = apiClientManager.client;
            if (googleApiClient.hasConnectedApi(FeedbackApiHolder.api)) {
                launchRunnable.run();
                return;
            }
            Logger2 logger = FeedbackClient.logger;
            Log2.log(LogUtil.FATAL_LEVEL, "Missing required Feedback API.", '\u0409', logger);
            return;
        }
        // Otherwise the launch is queued on connectedCallbacks while holding that list's lock, and
        // a() is called when c() is false.
        synchronized (apiClientManager.connectedCallbacks) {
            ((FeedbackClient) callback).connectedCallbacks.add(launchRunnable);
        }
        if (!apiClientManager.client.c()) {
            apiClientManager.client.a();
        }
    }

    public FeedbackCallback(ProgressDialog dialog, ManagedClient client, Activity activity, Bundle bundle, Bitmap screenshot) {
        this.dialog = dialog;
        this.client = client;
        this.activity = activity;
        this.bundle = bundle;
        this.screenshot = screenshot;
    }
}
