/*
 * Each logger name gets its own backend from getLogger. Kind 2 asks every listed backend for a
 * logger of that name and joins them in a FanOut. Every other kind gets a Writing backend, which
 * filters on minLevel and sends the text from format either to logcat or, for kind 0, to the file
 * through append. File writes from every instance are serialized on the class lock. Before each
 * write the file is checked against MAX_FILE_BYTES and dropped once it has grown past that size.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;
import com.google.common.flogger.backend.Metadata;
import com.google.common.flogger.backend.MetadataProcessor;
import com.google.common.flogger.backend.SimpleMessageFormatter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;

/**
 * The app's log backends, chosen by kind: 0 appends the statements to the app's log file (kept
 * for feedback reports), 1 writes them to logcat under the tag "WifiSetupApp|<class>", 2 hands
 * each statement to every backend of a list.
 */
public final class LogBackend implements LoggerInterface {
    private static final String TAG = "WifiSetupApp";
    /** The log file is started anew once it passes this size. */
    private static final long MAX_FILE_BYTES = 256 * 1024;

    private final int kind;
    private final Level minLevel;
    private final File logFile;
    private final LoggerInterface[] backends;

    /**
     * The file lives in the app's cache directory, and the lowest level logged comes from the
     * options.
     */
    public LogBackend(Context context, LoggingOptions options, int kind, byte[] unused) {
        this.kind = kind;
        this.minLevel = options.level;
        this.logFile = new File(context.getCacheDir(), "app.log");
        this.backends = null;
    }

    public LogBackend(Level minLevel, int kind) {
        this.kind = kind;
        this.minLevel = minLevel;
        this.logFile = null;
        this.backends = null;
    }

    /**
     * Here the filtering is done by the parts: FanOut never reads minLevel.
     */
    public LogBackend(LoggerInterface[] backends, int kind) {
        this.kind = kind;
        this.minLevel = Level.ALL;
        this.logFile = null;
        this.backends = backends;
    }

    @Override
    public LoggerBackend getLogger(String loggerName) {
        // Any kind other than 2, including 0 and 1, is served by Writing, which chooses between
        // the file and logcat by kind.
        switch (kind) {
            case 2: {
                LoggerBackend[] parts = new LoggerBackend[backends.length];
                for (int i = 0; i < backends.length; i++) {
                    parts[i] = backends[i].getLogger(loggerName);
                }
                return new FanOut(loggerName, parts);
            }
            default:
                return new Writing(loggerName);
        }
    }

    /** The statement's text: the formatted message, with its metadata (such as the cause). */
    static String format(LogData data) {
        // Only the statement's own metadata is used, with an empty scope.
        return SimpleMessageFormatter.getDefaultFormatter()
                .format(data, MetadataProcessor.forScopeAndLogSite(Metadata.empty(), data.getMetadata()));
    }

    /**
     * For example, CONFIG (700) is below INFO (800) but not below FINE (500), so it maps to DEBUG,
     * while FINEST (300) maps to VERBOSE.
     */
    private static int priority(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (value >= Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (value >= Level.INFO.intValue()) {
            return Log.INFO;
        }
        if (value >= Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        return Log.VERBOSE;
    }

    /**
     * For example, "a.b.Foo" gives "WifiSetupApp|Foo", and a name with no dot is used whole. A
     * null name, or one that ends in a dot, gives the plain tag.
     */
    private static String tagFor(String loggerName) {
        String tag = TAG;
        if (loggerName != null) {
            String simpleName = loggerName.substring(loggerName.lastIndexOf('.') + 1);
            if (!simpleName.isEmpty()) {
                tag = TAG + "|" + simpleName;
            }
        }
        return tag;
    }

    /** Writes one logger's statements to logcat (kind 1) or to the log file (kind 0). */
    private final class Writing extends LoggerBackend {
        private final String loggerName;

        Writing(String loggerName) {
            this.loggerName = loggerName;
        }

        @Override
        public String getLoggerName() {
            return loggerName;
        }

        @Override
        public boolean isLoggable(Level level) {
            // With minLevel INFO, a WARNING statement is logged and a FINE statement is dropped.
            return level.intValue() >= minLevel.intValue();
        }

        @Override
        public void log(LogData data) {
            String message = format(data);
            if (kind == 0) {
                // Each file line holds the level name, the tag and the text, and append puts a
                // timestamp in front.
                append(data.getLevel() + " " + tagFor(loggerName) + ": " + message);
            } else {
                Log.println(priority(data.getLevel()), tagFor(loggerName), message);
            }
        }

        @Override
        public void handleError(RuntimeException error, LogData data) {
            // Failures are reported to logcat even for the file backend, so they never depend on
            // the file.
            Log.e(tagFor(loggerName), "Failed to log a statement", error);
        }
    }

    private void append(String line) {
        // The lock keeps lines from different threads and instances from interleaving, and keeps
        // the size check and the write together.
        synchronized (LogBackend.class) {
            // The check runs before the write, so the file can pass 262,144 bytes by one line. At
            // 262,145 bytes it is deleted, and the append below creates it again.
            if (logFile.length() > MAX_FILE_BYTES) {
                logFile.delete();
            }
            try (Writer writer = new FileWriter(logFile, true)) {
                // The stamp shows month, day and time to the millisecond, with no year.
                String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                writer.write(time + " " + line + "\n");
            } catch (IOException e) {
                // On a write failure the statement is lost and only a logcat warning is left.
                Log.w(TAG, "Could not write the log file", e);
            }
        }
    }

    /** Hands each statement to every backend that logs its level. */
    private static final class FanOut extends LoggerBackend {
        private final String loggerName;
        private final LoggerBackend[] parts;

        FanOut(String loggerName, LoggerBackend[] parts) {
            this.loggerName = loggerName;
            this.parts = parts;
        }

        @Override
        public String getLoggerName() {
            return loggerName;
        }

        @Override
        public boolean isLoggable(Level level) {
            // The statement goes ahead if at least one part would take its level.
            for (LoggerBackend part : parts) {
                if (part.isLoggable(level)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void log(LogData data) {
            for (LoggerBackend part : parts) {
                // Each part is checked again, so a part whose level is too high is skipped even
                // though the statement was accepted.
                if (part.isLoggable(data.getLevel())) {
                    try {
                        part.log(data);
                    } catch (RuntimeException e) {
                        // A failure in one part is reported by that part and does not stop the
                        // parts after it.
                        part.handleError(e, data);
                    }
                }
            }
        }

        @Override
        public void handleError(RuntimeException error, LogData data) {
            Log.e(tagFor(loggerName), "Failed to log a statement", error);
        }
    }
}
