package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.common.Feature;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks which API features a client uses and when they were last reported (TaskRunnable kind 19
 * sends the report). Timestamps are kept in the given preferences under a key per feature.
 */
public final class FeatureUsageReporter {
    /** The name this reporter gives itself in its reports. */
    public static final String REPORTER_NAME = "feature_usage_reporter";

    /** Sends one telemetry event with its event code. */
    public interface EventLogger {
        void log(LogEvent event, int eventCode);
    }

    public final Set usedFeatures = new HashSet();
    public final Set reportedFeatures = new HashSet();
    public long lastReportTime;
    public final String clientId;
    public final EventLogger logger;
    public final SharedPreferences preferences;

    public FeatureUsageReporter(String clientId, EventLogger logger, SharedPreferences preferences) {
        this.clientId = clientId;
        this.logger = logger;
        this.preferences = preferences;
        this.lastReportTime = preferences.getLong("feature_usage_last_report_time", 0);
    }

    /** The key a feature goes by: its name and version. */
    public static String featureKey(Feature feature) {
        return concat(feature.name, "_" + feature.value);
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    /** The preference key holding when the given feature was last used. */
    public final String timestampKey(String featureKey) {
        return concat("feature_usage_timestamp_feature_", featureKey);
    }
}
