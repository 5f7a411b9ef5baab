/*
 * Logger that derives an Android log tag from a class name and hands each record to LogPublisher
 * along with itself. It lets a PassThroughException escape logException instead of logging it, and
 * isLoggable accepts every level.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.util.logging.Level;

public final class WifiSetupLogger extends BaseLogger {
    public final LogSink logger;
    public final String tag;

    public WifiSetupLogger(String str, LogSink LoggersI, byte[] bArr) {
        super(str);
        this.logger = LoggersI;
        String str2 = "WifiSetupApp";
        // The tag becomes "WifiSetupApp|" plus the text after the last dot, so "com.x.Foo" gives
        // "WifiSetupApp|Foo". A null name, or one ending in a dot, keeps plain "WifiSetupApp".
        if (str != null) {
            String substring = str.substring(str.lastIndexOf(46) + 1);
            if (!TextUtils.isEmpty(substring)) {
                str2 = String.format("%s|%s", "WifiSetupApp", substring);
            }
            // Log tags were limited to 23 characters before API 26.
            if (Build.VERSION.SDK_INT < 26 && str2.length() > 23) {
                // The prefix takes 13 characters, so "WifiSetupApp|ConnectionManager" becomes
                // "WifiSetupApp|Connection".
                str2 = str2.substring(0, 23);
            }
        }
        this.tag = str2;
    }

    @Override
    public final void logException(RuntimeException e, LogEvent LogEventRn) {
        // A PassThroughException is rethrown unchanged so that it reaches the caller; any other
        // RuntimeException goes to the base handling.
        if (!(e instanceof PassThroughException)) {
            super.logException(e, LogEventRn);
            return;
        }
        throw e;
    }

    @Override
    public final void logRecord(LogEvent LogEventRn) {
        LogPublisher.publish(LogEventRn, new Pair2(this, LogEventRn));
    }

    @Override
    public final boolean isLoggable(Level level) {
        int intValue = level.intValue();
        if (intValue >= Level.WARNING.intValue()) {
            return true;
        }
        if (intValue >= Level.INFO.intValue()) {
            return true;
        }
        Level.FINE.intValue();
        return true;
    }
}
