/*
 * Every method here ends in one of three calls: log with a site id, log with a cause and a site
 * id, or log a one-argument format with a cause and a site id. The level-and-logger overloads
 * first open a fresh LogBuilder with logger.at(level) and then take the same path. The other names
 * only forward their arguments unchanged.
 */
package unnamed;

import java.util.logging.Level;

/** Shorthands for one log statement: the entry (or level and logger), the message, the site id. */
public final class Log2 {
    private Log2() {
    }

    /**
     * The site id is attached through LogCodes under the builder's class name before the message
     * is logged.
     */
    public static void log(LogBuilder entry, String message, int siteId) {
        entry.withSiteId(siteId).log(message);
    }

    /**
     * The cause is attached before the site id. Both calls change the same builder, so the order
     * does not affect the statement.
     */
    public static void log(LogBuilder entry, String message, int siteId, Throwable cause) {
        entry.withCause(cause).withSiteId(siteId).log(message);
    }

    /**
     * Each call opens a new entry, so an entry is never shared between statements.
     */
    public static void log(Level level, String message, int siteId, Logger2 logger) {
        log(logger.at(level), message, siteId);
    }

    public static void logAtLevel(Level level, String message, int siteId, Logger2 logger) {
        log(level, message, siteId, logger);
    }

    public static void logWithLevel(Level level, String message, int siteId, Logger2 logger) {
        log(level, message, siteId, logger);
    }

    /**
     * The statement is logged at the level that is passed in, not at severe.
     */
    public static void logError(Level level, String message, int siteId, Logger2 logger) {
        log(level, message, siteId, logger);
    }

    public static void logAt(Level level, String message, int siteId, Logger2 logger) {
        log(level, message, siteId, logger);
    }

    public static void logAt(LogBuilder entry, String message, int siteId) {
        log(entry, message, siteId);
    }

    public static void warn(LogBuilder entry, String message, int siteId) {
        log(entry, message, siteId);
    }

    public static void logWarning(LogBuilder entry, String message, int siteId) {
        log(entry, message, siteId);
    }

    public static void logWithCause(LogBuilder entry, String message, int siteId, Throwable cause) {
        log(entry, message, siteId, cause);
    }

    public static void logWithException(LogBuilder entry, String message, int siteId, Throwable cause) {
        log(entry, message, siteId, cause);
    }

    public static void logException(LogBuilder entry, String message, int siteId, Throwable cause) {
        log(entry, message, siteId, cause);
    }

    public static void error(LogBuilder entry, String message, int siteId, Throwable cause) {
        log(entry, message, siteId, cause);
    }

    /**
     * The single argument fills the format's placeholder, for example "%s" with arg 42 gives "42".
     */
    public static void logException(LogBuilder entry, String format, Object arg, int siteId, Throwable cause) {
        entry.withCause(cause).withSiteId(siteId).log(format, arg);
    }

    public static void logFormat(LogBuilder entry, String format, Object arg, int siteId, Throwable cause) {
        logException(entry, format, arg, siteId, cause);
    }

    public static void logWithArgAndCause(LogBuilder entry, String format, Object arg, int siteId, Throwable cause) {
        logException(entry, format, arg, siteId, cause);
    }
}
