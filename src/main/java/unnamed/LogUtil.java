/*
 * Logging helpers: a fatal level placed above SEVERE, a lookup of the caller's stack frame,
 * formatting with a fixed locale that tolerates bad patterns, and a logger factory.
 */
package unnamed;

import java.util.Locale;
import java.util.logging.Level;

public final class LogUtil {
    private static final String CLASS_NAME = LogUtil.class.getName();
    public static final Level FATAL_LEVEL;
    private static final Locale LOCALE = Locale.US;

    public static LoggerInterface createLogger(ResourceParsingUtils resourceParsingUtils) {
        return new LogBackend(Level.ALL, 1);
    }

    /** Returns the first stack frame after the frames of this class. */
    public static StackTraceElement getCallerElement() {
        // Once a frame of LogUtil is seen, the next frame from any other class is the caller. If
        // there is none, an empty placeholder element is returned instead of null.
        boolean z = false;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            String className = stackTraceElement.getClassName();
            if (CLASS_NAME.equals(className)) {
                z = true;
            } else if (z) {
                return stackTraceElement;
            }
        }
        return new StackTraceElement("", "", "", 0);
    }

    /**
     * Locale.US keeps number formatting independent of the device locale. If the pattern and
     * arguments don't fit, such as "%d" with a String, the raw pattern is returned.
     */
    public static String format(String str, Object... objArr) {
        try {
            return String.format(LOCALE, str, objArr);
        } catch (RuntimeException e) {
            return str;
        }
    }

    private LogUtil() {
    }

    static {
        Level level;
        try {
            // SEVERE is 1000, so this parses "2000" into a custom Level above SEVERE; if that
            // fails, SEVERE itself is used.
            level = Level.parse(String.valueOf(Level.SEVERE.intValue() + 1000));
        } catch (Throwable th) {
            level = Level.SEVERE;
        }
        FATAL_LEVEL = level;
    }
}
