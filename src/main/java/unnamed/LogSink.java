package unnamed;

import android.util.Log;

/**
 * A plain sink for the app's messages that bypass the loggers: errors and infos go to logcat, and
 * the memory pressure reported on a trim (a fraction, lower is tighter) is written as an info.
 * LoggerAdapter narrows it to a level.
 */
public class LogSink {
    private static final String TAG = "WifiSetupApp";

    public LogSink() {
    }

    /** The logcat priority below which messages are dropped (2 is verbose: none dropped). */
    public int getLevel() {
        return Log.VERBOSE;
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    public void logInfo(String message) {
        Log.i(TAG, message);
    }

    public void report(double pressure) {
        logInfo("Memory pressure: " + pressure);
    }
}
