// Stand-in for the Play services Clearcut logging API (closed host code): only the members the app calls.
package com.google.android.gms.clearcut;

import android.content.Context;
import android.util.Log;

/**
 * Logs events to one log source. Here there is no upload service: log() writes each event to the
 * platform log under the tag "ClearcutLogger".
 */
public class ClearcutLogger {
    private static final String TAG = "ClearcutLogger";

    private final String logSource;
    private final String uploadAccountName;

    public ClearcutLogger(Context context, String logSource, String uploadAccountName) {
        this.logSource = logSource;
        this.uploadAccountName = uploadAccountName;
    }

    /** A builder for one event carrying the given message. */
    public LogEventBuilder newEvent(Object message) {
        return new LogEventBuilder(message);
    }

    /** One event of this logger, sent by log(). */
    public class LogEventBuilder {
        private final Object message;
        private int eventCode;

        LogEventBuilder(Object message) {
            this.message = message;
        }

        public LogEventBuilder setEventCode(int eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        public void log() {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, logSource + " event " + eventCode + ": " + message);
            }
        }
    }
}
