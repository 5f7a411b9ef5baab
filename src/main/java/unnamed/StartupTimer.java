package unnamed;

import android.app.Application;

/**
 * Process-wide record of how the app started: when the process began, when the application was
 * created, and when the first activity started, resumed and drew.
 */
public final class StartupTimer {
    public static final StartupTimer instance = new StartupTimer();

    /** Elapsed-realtime millis when the application class loaded; 0 until then. */
    public long startMillis;
    /** Elapsed-realtime millis when Application.onCreate ran; 0 until then. */
    public long createMillis;
    public final StartupMetrics metrics = new StartupMetrics();
    /** The same marks as metrics.marks: which of the moments have been recorded. */
    public final StartupMarks checkpoints = metrics.marks;
    public Application application;
    /** The activity callbacks that watch for the first activity; dropped after its first draw. */
    public Application.ActivityLifecycleCallbacks callbacks;

    private StartupTimer() {
    }
}
