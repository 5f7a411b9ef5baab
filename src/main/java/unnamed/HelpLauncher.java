/*
 * Launches help and feedback screens. launchHelpFromRequest may take a screenshot, builds a
 * feedback intent and hands both to shareWithBitmap. shareWithBitmap fills a GoogleHelp object
 * with the topic, theme, screenshot report, extras and three links, then starts help through a
 * Play services client. If Play services is not available, it opens the help Uri in any activity
 * that handles it, or shows an availability error dialog. showError skips help and starts the
 * feedback activity directly.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import com.google.common.collect.ImmutableList;

import com.google.common.util.concurrent.ListeningExecutorService;

import android.app.Activity;
import android.app.ApplicationErrorReport;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.GoogleHelp;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executor;

public final class HelpLauncher implements ShareHandler {
    public static final Logger2 log = Logger2.forName("bfv");
    public FeedbackClient client;
    public final Set accountSet;
    public final IntentUtil cache;
    public final Executor3 clock;
    public final Executor executor;
    private final ListeningExecutorService feedbackLauncher;
    public final CastDeviceManager2 feedbackProvider;
    private final SessionState helpContext;

    @Override
    public final void shareWithBitmap(Activity activity, Intent intent, Bitmap bitmap, String str, int i, String str2, String str3) {
        // str is the help topic key and i the feedback mode. Both come from launchHelpFromRequest,
        // which passes the topic's key and a value computed like getFeedbackMode.
        GoogleHelp googleHelp = new GoogleHelp(16, str, null, null, null, null, null, true, true, new ArrayList(), null, null,
                null, 0, 0, null, null, new ArrayList(), 3, null, new ArrayList(), false, new ErrorReport(), null, 0,
                null, -1, false, false, 200, null, false);
        googleHelp.q = Uri.parse("dummy string");
        ThemeSettings themeSettings = new ThemeSettings();
        themeSettings.a = i;
        googleHelp.s = themeSettings;
        // A screenshot report is built only when a bitmap is given. Its options use an empty
        // bundle and list, no theme or options wrapper, and a fresh id chosen as in
        // FeedbackCallback.
        if (bitmap != null) {
            ActivityHelper.ensureReady(activity);
            Bundle bundle = new Bundle();
            List arrayList = new ArrayList();
            ApplicationErrorReport applicationErrorReport = new ApplicationErrorReport();
            String generateId;
            try {
                if (((Boolean) FeatureFlags.randomIdsEnabled.get()).booleanValue()) {
                    Object[] parts = new Object[]{String.valueOf(System.currentTimeMillis()), String.valueOf(Math.abs(new SecureRandom().nextLong()))};
                    generateId = new StringBuilder(41).append(parts[0]).append("_").append(parts[1]).toString();
                } else {
                    generateId = FeedbackSupport.generateId();
                }
            } catch (SecurityException e) {
                generateId = FeedbackSupport.generateId();
            }
            FeedbackOptions buildFeedbackOptions = FeedbackSupport.buildFeedbackOptions(bitmap, bundle, arrayList, null, null, generateId);
            File cacheDir = activity.getCacheDir();
            googleHelp.J = buildFeedbackOptions.q;
            // The ErrorReport combines those options with the activity's cache directory before it
            // is stored on the help object.
            googleHelp.v = new ErrorReport(buildFeedbackOptions, cacheDir);
            googleHelp.v.X = "GoogleHelp";
        }
        // Extras are attached only if support_type or productID is non-null. With str2 = "x" and
        // str3 = null, the single pair ("support_type","x") goes in.
        List arrayList2 = new ArrayList();
        if (str2 != null) {
            arrayList2.add(Pair.create("support_type", str2));
        }
        if (str3 != null) {
            arrayList2.add(Pair.create("productID", str3));
        }
        if (!arrayList2.isEmpty()) {
            googleHelp.I = new ClientExtras(arrayList2);
        }
        // Positions 0, 1 and 2 pair the privacy policy, terms of service and licenses labels with
        // their intents.
        String label = activity.getString(R.string.wifisetup_privacy_policy);
        Intent intent2 = new Intent("android.intent.action.VIEW");
        intent2.setData(Uri.parse(DrawableUtil.getTitleText(activity)));
        googleHelp.a(0, label, intent2);
        label = activity.getString(R.string.wifisetup_tos);
        intent2 = new Intent("android.intent.action.VIEW");
        intent2.setData(Uri.parse(DrawableUtil.getMessageText(activity)));
        googleHelp.a(1, label, intent2);
        googleHelp.a(2, activity.getString(R.string.wifisetup_licenses), HomeIntents.getIntent(activity));
        // A supplied feedback intent is wrapped in a PendingIntent. A null result from
        // PendingIntents.create throws NullPointerException rather than leaving the pending intent
        // unset.
        if (intent != null) {
            PendingIntent create = PendingIntents.create(activity, intent);
            if (create != null) {
                googleHelp.y = create;
            } else {
                throw new NullPointerException();
            }
        }
        PlacesHelper placesHelper = new PlacesHelper(activity);
        // The intent targets the Play services package and carries the help object under
        // EXTRA_GOOGLE_HELP. The check below rejects any intent without both with
        // IllegalArgumentException.
        Intent selector = new Intent("com.google.android.gms.googlehelp.HELP").setPackage("com.google.android.gms").putExtra("EXTRA_GOOGLE_HELP", googleHelp);
        if (!(selector.getAction().equals("com.google.android.gms.googlehelp.HELP") && selector.hasExtra("EXTRA_GOOGLE_HELP"))) {
            throw new IllegalArgumentException("The intent you are trying to launch is not GoogleHelp intent! This class only supports GoogleHelp intents.");
        }
        int status = PlayServicesAvailability.checkAvailability((Context) placesHelper.first, 11925000);
        // Status 0 uses the help client from the PlacesHelper factory, which must be an
        // ActivityHolder with a non-null activity and also an ApiClient. The callback holds the
        // activity only through a WeakReference, so the pending callback does not keep the
        // activity from being garbage collected.
        if (status == 0) {
            Object helpClient = ((Factory) placesHelper.second).get();
            ActivityHolder activityHolder = (ActivityHolder) helpClient;
            FeedbackSupport.checkNotNull(activityHolder.activity);
            GoogleApiClient googleApiClient = ((ApiClient) helpClient).googleApiClient;
            WeakReference weakReference = new WeakReference(activityHolder.activity);
            HelpCallback helpCallback = new HelpCallback(googleApiClient, selector, weakReference);
            googleApiClient.d(helpCallback);
            FeedbackSupport.startTask(helpCallback);
            return;
        }
        // Fallback: a VIEW intent for the Uri stored on the help object earlier.
        GoogleHelp parcelableExtra = (GoogleHelp) selector.getParcelableExtra("EXTRA_GOOGLE_HELP");
        Intent data = new Intent("android.intent.action.VIEW").setData(parcelableExtra.q);
        // For any status except 7, if some activity can handle that VIEW intent, a LaunchTask
        // posted to the main looper starts it and the method returns. Otherwise an error dialog
        // for the status is shown.
        if (status != 7) {
            if (!((Activity) placesHelper.first).getPackageManager().queryIntentActivities(data, 0).isEmpty()) {
                new MainThreadHandler(Looper.getMainLooper()).post(new LaunchTask(placesHelper, data, 17, null, null, null, null));
                return;
            }
        } else {
            status = 7;
        }
        Object context = placesHelper.first;
        // Error 18 means Play services is being updated
        int errorCode = PlayServicesAvailability.isPossiblyUpdating((Context) context, status) ? 18 : status;
        AvailabilityDialogs.instance.showErrorDialog((Activity) context, errorCode, 0, null);
    }

    /**
     * Returns 2 only on a tablet in landscape and 0 otherwise, so a tablet in portrait or a phone
     * in landscape both get 0.
     */
    public static int getFeedbackMode(Context context) {
        return (ActivityUtils.isTablet() && ActivityUtils.isLandscape(context)) ? 2 : 0;
    }

    @Override
    public final void showReport(HelpRequest helpRequest) {
        TextUtils.isEmpty("dummy string");
        launchHelpFromRequest(helpRequest);
    }

    @Override
    public final void showError(ClassifierHolder classifierHolder) {
        // target must be a FeedbackHost. A null attachments value becomes an empty list, so the
        // intent builder always receives a list.
        FeedbackHost feedbackHost = (FeedbackHost) classifierHolder.target;
        Optional.ofNullable(null);
        Activity activity = feedbackHost.getActivity();
        int feedbackMode = getFeedbackMode(activity);
        Object attachments = classifierHolder.attachments;
        activity.startActivity(FeedbackIntentFactory.buildFeedbackIntent(new DelegatingItemSource(feedbackHost), attachments == null ? ImmutableList.of() : (List) attachments, this.helpContext, this.feedbackLauncher, feedbackMode));
    }

    public final void launchHelpFromRequest(HelpRequest helpRequest) {
        Activity activity = helpRequest.getActivity();
        Bitmap bitmap = null;
        int feedbackMode = ActivityUtils.isTablet() && ActivityUtils.isLandscape(activity) ? 2 : 0;
        // A screenshot is captured only when the request has a non-null title. Otherwise
        // shareWithBitmap gets null and skips the screenshot report.
        if (helpRequest.getTitle2() != null) {
            bitmap = ApiClient.captureScreenshot(activity);
        }
        // The feedback intent built here carries no attachments and mode 3, and shareWithBitmap
        // wraps it in the PendingIntent. No support type or product id is sent.
        shareWithBitmap(activity, FeedbackIntentFactory.buildFeedbackIntent(new DelegatingItemSource(helpRequest), null, this.helpContext, this.feedbackLauncher, 3), bitmap, helpRequest.getTopic().key, feedbackMode, null, null);
    }

    /**
     * Stores each argument except the trailing byte[].
     */
    public HelpLauncher(SessionState helpContext, CastDeviceManager2 feedbackProvider, Executor3 clock, Set accountSet, IntentUtil cache, Executor executor, ListeningExecutorService feedbackLauncher, byte[] ignored) {
        this.helpContext = helpContext;
        this.feedbackProvider = feedbackProvider;
        this.clock = clock;
        this.accountSet = accountSet;
        this.cache = cache;
        this.executor = executor;
        this.feedbackLauncher = feedbackLauncher;
    }
}
