package unnamed;

import com.google.common.flogger.GoogleLogger;
import com.google.common.flogger.LogSite;

/**
 * One log statement under construction (from {@link Logger2}): the site id, the cause, then one
 * log call. Hands on to Flogger's GoogleLogger.Api.
 */
public final class LogBuilder {
    private GoogleLogger.Api api;
    private final String className;

    LogBuilder(GoogleLogger.Api api, String className) {
        this.api = api;
        this.className = className;
    }

    public LogBuilder withCause(Throwable cause) {
        api = api.withCause(cause);
        return this;
    }

    /** Attaches the numbered log site of the statement. */
    public LogBuilder withSiteId(int id) {
        return withInjectedLogSite(LogCodes.site(className, id));
    }

    public LogBuilder withSite(int id) {
        return withSiteId(id);
    }

    public LogBuilder withId(int id) {
        return withSiteId(id);
    }

    public LogBuilder withLine(int id) {
        return withSiteId(id);
    }

    public LogBuilder atLine(int id) {
        return withSiteId(id);
    }

    public LogBuilder withLineNumber(int id) {
        return withSiteId(id);
    }

    public LogBuilder withLogSiteId(int id) {
        return withSiteId(id);
    }

    public LogBuilder withLogSite(int id) {
        return withSiteId(id);
    }

    public LogBuilder withCode(int id) {
        return withSiteId(id);
    }

    public LogBuilder withInjectedLogSite(LogSite site) {
        api = api.withInjectedLogSite(site);
        return this;
    }

    public LogBuilder withSite(LogSite site) {
        return withInjectedLogSite(site);
    }

    public LogBuilder withLogSite(LogSite site) {
        return withInjectedLogSite(site);
    }

    public LogBuilder withCode(LogSite site) {
        return withInjectedLogSite(site);
    }

    public void log(String message) {
        api.log(message);
    }

    public void log(String format, Object... args) {
        api.logVarargs(format, args);
    }

    public void logFormat(String format, Object... args) {
        log(format, args);
    }

    public void logWithArgs(String format, Object... args) {
        log(format, args);
    }

    public void logFormatWithArgs(String format, Object... args) {
        log(format, args);
    }

    public void logValues(String format, Object... args) {
        log(format, args);
    }

    public void logFormatArg(String format, Object arg) {
        log(format, arg);
    }

    public void logFormatIntArg(String format, int arg) {
        log(format, arg);
    }

    public void logInt(String format, int arg) {
        log(format, arg);
    }

    /** A statement whose content is the route's name and ids and the two app ids. */
    public void logMismatch(String displayName, String routeId, String deviceId, String currentAppId, String appId) {
        log("%s %s %s %s %s", displayName, routeId, deviceId, currentAppId, appId);
    }

    /** A statement whose only content is the value. */
    public void logValue(Object value) {
        log("%s", value);
    }

    /** A statement whose only content is the two values. */
    public void logObjectAndLong(Object value, long number) {
        log("%s %s", value, number);
    }

    /** A statement whose only content is the two values. */
    public void logLongAndObject(long number, Object value) {
        log("%s %s", number, value);
    }
}
