// Stand-in for the Play services feedback client helpers (closed host code): only the members the app calls.
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.feedback.FeedbackOptions;

import java.util.List;
import java.util.Objects;

/**
 * Feedback data that is gathered while the report is sent; subclasses give it as key/value pairs.
 * The statics build a report and start its tasks.
 */
public abstract class FeedbackSupport {
    protected FeedbackSupport(int[] unused) {
    }

    public abstract List toPairs();

    /** A report id made from the current time. */
    public static String generateId() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static FeedbackOptions buildFeedbackOptions(Bitmap screenshot, Bundle productData, List files, Object themeSettings, FeedbackSupport asyncData, String sessionId) {
        return new FeedbackOptions(screenshot, productData, files, themeSettings, asyncData, sessionId);
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    /** The reports Play services took, in order, as its feedback service would receive them. */
    public static final List<FeedbackOptions> sentReports = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Opens the Play services feedback form with the given report, which takes it. Without Play
     * services there is no form to open, so the report is dropped.
     */
    public static void startFeedback(android.app.Activity activity, FeedbackOptions options) {
        if (PlayServicesAvailability.isInstalled()) {
            sentReports.add(options);
        }
    }

    /** Starts a task of the help or feedback client. */
    public static void startTask(Runnable task) {
        task.run();
    }
}
