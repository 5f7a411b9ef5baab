// Stand-in for the Play services ClearcutLogger as its client library (ClearcutLoggerImpl) reads it (closed host code): only the members called.
package unnamed;

import android.content.Context;

import java.util.EnumSet;

/**
 * One logger: the app's context and package, its log source and the features logged with each
 * event. Its events go through the client library's logger, made on first use.
 */
public class LogSettings {
    /** The Clearcut API the logger's client is made for. */
    public static final Api clearcutApi = new Api("ClearcutLogger.API", new Preconditions((int[]) null), new Preconditions((short[]) null), null, null, null, null, null);
    /** The app's version code, read once per process; -1 until read. */
    public static int cachedVersionCode = -1;

    public final Context context;
    public final String packageName;
    public final String logSourceName;
    public final String uploadAccountName;
    public final EnumSet features = EnumSet.copyOf(LogFeature.DEFAULT);
    private ClearcutLoggerApi api;

    public LogSettings(Context context, String logSourceName, String uploadAccountName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.packageName = context.getPackageName();
        this.logSourceName = logSourceName;
        this.uploadAccountName = uploadAccountName;
    }

    /** The client library's logger this logger sends through. */
    public final synchronized ClearcutLoggerApi api() {
        if (api == null) {
            api = ClearcutLoggerImpl.create(context);
        }
        return api;
    }
}
