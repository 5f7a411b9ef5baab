package unnamed;

import android.util.Log;

import com.google.common.flogger.backend.LogData;

/**
 * The default handler of failures inside logging: a statement that cannot be logged (a bad
 * format, a throwing argument) is reported on its own instead of breaking the caller.
 */
public final class LoggerDefaults {
    public static final LoggerDefaults INSTANCE = new LoggerDefaults();

    private LoggerDefaults() {
    }

    public void handle(RuntimeException error, LogData data) {
        Log.e("WifiSetupApp", "Failed to log a statement of " + data.getLoggerName(), error);
    }
}
