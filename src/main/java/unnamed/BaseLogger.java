package unnamed;

import android.util.Log;

import java.util.logging.Level;

/**
 * Base of the app's named log backends (WifiSetupLogger): it keeps the logger's name, and a
 * statement that fails to log is reported to logcat rather than to the code that logged it.
 */
public abstract class BaseLogger {
    private final String name;

    protected BaseLogger(String name) {
        this.name = name;
    }

    public abstract boolean isLoggable(Level level);

    public abstract void logRecord(LogEvent event);

    public void logException(RuntimeException e, LogEvent event) {
        Log.e("WifiSetupApp", "Failed to log an event of " + name, e);
    }
}
