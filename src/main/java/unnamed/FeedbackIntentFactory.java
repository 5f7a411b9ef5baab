/*
 * Builds the explicit intent that opens the feedback screen. Device, app and session diagnostics
 * are packed as strings into a Bundle stored under "dataBundle", alongside feedback categories, a
 * chosen device and a theme value. buildFeedbackIntent reads the host both as a FeedbackHost and,
 * through a cast, as a DelegatingItemSource. That source's items drive the per-device fields, and
 * each item that has a device name also starts a log-report request on the given executor. The
 * helpers below it substitute placeholders, skip null values, and wrap locale, tile-mode and
 * Optional checks.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

public final class FeedbackIntentFactory {
    /**
     * Precondition: feedbackHost must also be a DelegatingItemSource, or the cast below throws
     * ClassCastException. Report requests are started while the intent is being built, so calling
     * this starts them even if the intent is never launched.
     */
    public static Intent buildFeedbackIntent(
        FeedbackHost feedbackHost,
        List<Pair<String, String>> attachments,
        SessionState sessionState,
        ListeningExecutorService executor2,
        int themeInt
    ) {
        Activity activity = feedbackHost.getActivity();
        Intent intent =
            new Intent()
                .setClassName(
                    activity.getApplicationContext(),
                    "com.google.android.apps.wifisetup.app.feedback.FeedbackActivity");
        intent.putExtra("screenshot", feedbackHost.getTitle2());

        DelegatingItemSource delegatingItemSource = (DelegatingItemSource) feedbackHost;
        List<CastLogMetadata> castLogMetadataList = delegatingItemSource.items;

        Bundle dataBundle = new Bundle();
        sessionState.initialize();
        dataBundle.putString("developer-mode", "0");
        dataBundle.putString("gservices-imax-url", CastFlags.getCastHomeUrl());
        dataBundle.putString(
            "gservices-is-cast-screen-approved",
            String.valueOf(CastFlags.mirroringEnabled.get()));
        dataBundle.putString(
            "gservices-is-open-cast-enabled", String.valueOf(CastFlags.nearbyScannerEnabled.get()));
        // The age is the current elapsed realtime minus getLastSetTime(), so both must be
        // milliseconds on the same clock. getSeconds() truncates: for example, 125500 - 90000 =
        // 35500 ms gives "35 seconds ago: " followed by the region.
        if (sessionState.isCountryFresh()) {
            dataBundle.putString(
                "last-setup-failure",
                String.format(
                    Locale.getDefault(),
                    "%d seconds ago: %s",
                    Duration.ofMillis(SystemClock.elapsedRealtime())
                        .minusMillis(sessionState.getLastSetTime())
                        .getSeconds(),
                    sessionState.getRegion()));
        }
        Activity hostActivity = feedbackHost.getActivity();

        // Each version entry is skipped when getVersionName returns null, so a package that isn't
        // installed leaves no key at all rather than a null value.
        putIfNotNull(
            dataBundle,
            "gms-core-version",
            NightModeSettings.getVersionName(hostActivity, "com.google.android.gms"));
        putIfNotNull(
            dataBundle,
            "app-version-youtube",
            NightModeSettings.getVersionName(hostActivity, "com.google.android.youtube"));
        putIfNotNull(
            dataBundle,
            "app-version-play-movies",
            NightModeSettings.getVersionName(hostActivity, "com.google.android.videos"));
        putIfNotNull(
            dataBundle,
            "app-version-play-music",
            NightModeSettings.getVersionName(hostActivity, "com.google.android.music"));
        putIfNotNull(
            dataBundle,
            "app-version-netflix",
            NightModeSettings.getVersionName(hostActivity, "com.netflix.mediaclient"));

        String serverToken =
            ActivityUtils2.getPhServerToken(feedbackHost.getActivity().getApplicationContext());
        // A null token and an empty token both leave the key out.
        if (!TextUtils.isEmpty(serverToken)) {
            dataBundle.putString("ph-server-token", serverToken);
        }

        DevicePolicyManager devicePolicyManager =
            (DevicePolicyManager) feedbackHost.getActivity().getSystemService("device_policy");
        List<ComponentName> activeAdmins = devicePolicyManager.getActiveAdmins();
        // Stays false when the admin list is null or when no active admin is the profile owner;
        // the loop stops at the first match.
        boolean isProfileOwner = false;
        if (activeAdmins != null) {
            Iterator<ComponentName> iterator = activeAdmins.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (devicePolicyManager.isProfileOwnerApp(iterator.next().getPackageName())) {
                        isProfileOwner = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        dataBundle.putString("work-profile", String.valueOf(isProfileOwner));

        // All per-device keys, and also the attachments key, are written only when the item list
        // is non-empty. With no items, attachments are dropped even if they were given.
        if (!castLogMetadataList.isEmpty()) {
            SystemClock.elapsedRealtime();
            Collection<String> buildVersions = new ArrayList<String>();
            Collection<String> deviceModels = new ArrayList<String>();
            Collection<String> productModels = new ArrayList<String>();
            Collection<String> previews = new ArrayList<String>();
            Collection<String> urls = new ArrayList<String>();
            List<Boolean> loggingStates = new ArrayList<>();

            // Every iteration appends exactly one entry to each of the six lists, so position i in
            // every joined string refers to the same item. Each item gets a fresh UUID, which
            // links its URL entry to the report request sent below.
            for (CastLogMetadata castLogMetadata : castLogMetadataList) {
                UUID uuid = UUID.randomUUID();
                String uuidString = uuid.toString();
                loggingStates.add(castLogMetadata.isRecording);

                if (!TextUtils.isEmpty(castLogMetadata.deviceId)) {
                    String deviceId = castLogMetadata.deviceId;
                    buildVersions.add(deviceId);
                } else {
                    buildVersions.add("???");
                }

                deviceModels.add(valueOrPlaceholder(castLogMetadata.model));
                // Each missing part becomes "?": for example, description "A", a null serial and
                // firmware "1.2" yield "cast/A/?/1.2".
                productModels.add(
                    String.format(
                        "cast/%s/%s/%s",
                        valueOrPlaceholder(castLogMetadata.description),
                        valueOrPlaceholder(castLogMetadata.serialNumber),
                        valueOrPlaceholder(castLogMetadata.firmwareVersion)));
                previews.add(valueOrPlaceholder(castLogMetadata.port));
                BuildChannel reason = castLogMetadata.reason;
                BuildChannel defaultChannel = BuildChannel.ENG;
                urls.add(
                    String.format(Locale.US, "dummy string", uuidString));

                String deviceName = castLogMetadata.deviceName;
                // Only items with a deviceName get a report request, addressed to that name on
                // ports 8008 and 8443. isEnabled sets the HTTPS flag, and the token is attached
                // only when it is non-empty. The runner reports to a TaskStatusLogger, and its
                // outcome does not affect the intent.
                if (deviceName != null) {
                    RequestParamsBuilder paramsBuilder =
                        RequestParams.newBuilder(
                            sessionState.getUserAgent(),
                            new DeviceAddress(deviceName, 8008, 8443));
                    paramsBuilder.setHttpsRequest(castLogMetadata.isEnabled);
                    String deviceToken = castLogMetadata.token;
                    if (!TextUtils.isEmpty(deviceToken)) {
                        paramsBuilder.setLat(deviceToken);
                    }
                    RequestParams requestParams = paramsBuilder.build();
                    SendLogReportRequest sendLogReportRequest = new SendLogReportRequest(requestParams, uuidString);
                    RequestRunner requestRunner = new RequestRunner(executor2, sendLogReportRequest);
                    requestRunner.listener = new TaskStatusLogger();
                    requestRunner.start();
                }
            }

            dataBundle.putString("build-Chromecast", TextUtils.join(",", buildVersions));
            dataBundle.putString("productmodel-Chromecast", TextUtils.join(",", productModels));
            dataBundle.putString("type-Chromecast", TextUtils.join(",", deviceModels));
            dataBundle.putString("preview-Chromecast", TextUtils.join(",", previews));
            dataBundle.putString("device-logging", TextUtils.join(",", loggingStates));
            // URLs are separated by a space and a newline, under a "URLs:" heading line.
            dataBundle.putString(
                "device-log-urls",
                "URLs:\n" + TextUtils.join(" \n", urls));

            // Each pair becomes first::second, and pairs are joined by "><": for example,
            // (a,b),(c,d) gives "a::b><c::d". An empty list gives an empty string; a null list
            // writes no key.
            if (attachments != null) {
                Collection<String> mappedAttachments =
                    new ArrayList<String>(attachments.size());
                for (Pair<String, String> attachment : attachments) {
                    mappedAttachments.add(attachment.first + "::" + attachment.second);
                }
                dataBundle.putString(
                    "attachments", String.join("><", mappedAttachments));
            }
        }

        intent.putExtra("dataBundle", dataBundle);

        ArrayList<DeviceTarget> categories = new ArrayList<>();
        categories.add(DeviceTarget.DEVICE_NOT_FOUND);
        categories.add(DeviceTarget.WIFI_SETUP_APP);
        intent.putExtra("feedbackCategories", categories);

        // Picks the first item whose status is DeviceType2.YBC and whose deviceName is non-empty.
        // If no item matches, the extra is set to null.
        List<CastLogMetadata> castLogMetadataList2 = delegatingItemSource.items;
        CastLogMetadata yourMetadata = null;
        for (CastLogMetadata metadata : castLogMetadataList2) {
            if (DeviceType2.YBC.equals(metadata.status) && !TextUtils.isEmpty(metadata.deviceName)) {
                yourMetadata = metadata;
                break;
            }
        }
        intent.putExtra("wifi-feedback-device", yourMetadata);


        intent.putExtra("theme-int", themeInt);
        return intent;
    }

    /**
     * Both null and an empty toString() fall back to "?", so the joined lists never contain blank
     * slots.
     */
    private static String valueOrPlaceholder(Object obj) {
        if (obj != null) {
            String str = obj.toString();
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }
        return "?";
    }

    private static void putIfNotNull(Bundle bundle, String key, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    static LocaleList toLocaleList(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }

    static void applyTextLocales(TextView view, LocaleList localeList) {
        view.setTextLocales(localeList);
    }

    /**
     * Maps 0, 1 and 2 to CLAMP, REPEAT and MIRROR; any other value, including negatives, also
     * gives CLAMP.
     */
    public static Shader.TileMode tileModeFor(int flag) {
        switch (flag) {
            case 0:
                return Shader.TileMode.CLAMP;
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            default:
                return Shader.TileMode.CLAMP;
        }
    }

    /**
     * A null optional throws NullPointerException rather than counting as absent.
     */
    public static boolean isAbsent(Optional optional) {
        return !optional.isPresent();
    }
}
