package unnamed;

import com.google.common.flogger.GoogleLogger;
import java.util.logging.Level;

/**
 * The app's logger: one per class, named by the class's (short) name. Each at...() call opens a
 * {@link LogBuilder} at that level; the work is done by Flogger's GoogleLogger.
 */
public final class Logger2 {
    static {
        // Every logger's backend comes from LoggerBackends, which follows the app's configuration.
        LoggerBackends.install();
    }

    private final GoogleLogger logger;
    private final String className;

    private Logger2(String className) {
        this.className = className;
        this.logger = GoogleLogger.forInjectedClassName(className);
    }

    public static Logger2 forName(String className) {
        return new Logger2(className);
    }

    public static Logger2 forClassName(String className) {
        return new Logger2(className);
    }

    public static Logger2 forTag(String className) {
        return new Logger2(className);
    }

    public static Logger2 getLogger(String className) {
        return new Logger2(className);
    }

    public static Logger2 create(String className) {
        return new Logger2(className);
    }

    /** A logger named after the class that calls this. */
    public static Logger2 getLogger() {
        return new Logger2(callerClassName());
    }

    /** A logger named after the class that calls this. */
    public static Logger2 create() {
        return new Logger2(callerClassName());
    }

    /** A logger named after the class that calls this. */
    public static Logger2 forEnclosingClass() {
        return new Logger2(callerClassName());
    }

    private static String callerClassName() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (!element.getClassName().equals(Logger2.class.getName())) {
                return element.getClassName();
            }
        }
        return Logger2.class.getName();
    }


    public LogBuilder at(Level level) {
        return new LogBuilder(logger.at(level), className);
    }

    public LogBuilder atLevel(Level level) {
        return at(level);
    }

    public LogBuilder atSevere() {
        return at(Level.SEVERE);
    }

    public LogBuilder atError() {
        return at(Level.SEVERE);
    }

    public LogBuilder severe() {
        return at(Level.SEVERE);
    }

    public LogBuilder atWarning() {
        return at(Level.WARNING);
    }

    public LogBuilder warning() {
        return at(Level.WARNING);
    }

    /** An entry at the logger's usual level (warning). */
    public LogBuilder newEntry() {
        return at(Level.WARNING);
    }

    public LogBuilder entry() {
        return newEntry();
    }

    public LogBuilder atDefault() {
        return newEntry();
    }

    public LogBuilder atLevel() {
        return newEntry();
    }

    public LogBuilder getTag() {
        return newEntry();
    }

    public LogBuilder getTagName() {
        return newEntry();
    }

    public LogBuilder tag() {
        return newEntry();
    }

    public LogBuilder getName() {
        return newEntry();
    }

    public LogBuilder getTarget() {
        return newEntry();
    }
}
