package unnamed;

import java.util.logging.Level;

/** Defaults of the app's logging. */
public final class LoggingSupport {
    /** Level of the app's routine warnings. */
    public static final Level defaultLevel = Level.WARNING;

    private LoggingSupport() {
    }

    /** The logcat backend with the given options. */
    public static LoggerInterface wrapBackend(LoggingOptions options) {
        return new LogBackend(options.level, 1);
    }
}
