// Stand-in for the Play services Clearcut logging API (closed host code): only the members the app calls.
package com.google.android.gms.clearcut;

import android.content.Context;
import android.util.Log;

import unnamed.LogEventMessageBuilder;
import unnamed.LogRequest;
import unnamed.LogSettings;
import unnamed.PendingLogResult;
import unnamed.ProtoByteString;
import unnamed.ProtoMessageParser;
import unnamed.VerifierProvider;
import unnamed.VerifierRequest;

/**
 * Logs events to one log source. Each event goes through the client library's logger
 * (ClearcutLoggerImpl) to the Clearcut service, which on this host is unnamed.ClearcutStandIn;
 * without Play services the request fails as not connected.
 */
public class ClearcutLogger extends LogSettings {
    private static final String TAG = "ClearcutLogger";

    public ClearcutLogger(Context context, String logSource, String uploadAccountName) {
        super(context, logSource, uploadAccountName);
    }

    /** A builder for one event carrying the given message (a generated proto message). */
    public LogEventBuilder newEvent(Object message) {
        return new LogEventBuilder(message);
    }

    /** One event of this logger, sent by log(). */
    public class LogEventBuilder extends LogRequest {
        private final Object message;

        LogEventBuilder(Object message) {
            super(ClearcutLogger.this, new LogEventMessageBuilder(), () -> ProtoByteString.copyFrom(((ProtoMessageParser) message).toByteArray()),
                // Each event is checked by the app's log verifier before it is sent.
                new VerifierProvider(new VerifierRequest(ClearcutLogger.this.context)));
            this.message = message;
        }

        public LogEventBuilder setEventCode(int eventCode) {
            this.eventCode = eventCode;
            ((LogEventMessageBuilder) this.messageBuilder).setEventCode(eventCode);
            return this;
        }

        /**
         * Hands the event to the logger; the result arrives later. Where the tag "ClearcutLogger"
         * is loggable, the event is also written to the platform log.
         */
        public PendingLogResult log() {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, logSourceName + " event " + eventCode + ": " + message);
            }
            return api().newRequest(this);
        }
    }
}
