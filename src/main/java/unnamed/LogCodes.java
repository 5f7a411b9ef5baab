/*
 * Builds Flogger injected log sites where the id takes the place of the line number, the method is
 * "unknown" and there is no source file.
 */
package unnamed;

import com.google.common.flogger.LogSite;

/** Log sites given by number: the number stands in for the statement's line. */
public final class LogCodes {
    private static final String UNKNOWN = "unknown";

    private LogCodes() {
    }

    public static LogSite site(int id) {
        return site(UNKNOWN, id);
    }

    public static LogSite site(String className, int id) {
        // The class name is turned into slashed form, for example "a.b.Foo" becomes "a/b/Foo".
        return LogSite.injectedLogSite(className.replace('.', '/'), UNKNOWN, id, null);
    }

    public static LogSite forCode(int id) {
        return site(id);
    }

    public static LogSite siteFor(int id) {
        return site(id);
    }

    public static LogSite logSite(int id) {
        return site(id);
    }
}
