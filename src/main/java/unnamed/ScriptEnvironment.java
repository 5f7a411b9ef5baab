package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.clearcut.ClearcutLogger;

import java.util.Random;

/**
 * The four fields are typed Object and hold different kinds of value depending on the constructor.
 * Each method casts them, so only call methods that match the constructor that built the instance.
 * The event-logger constructor serves the log methods; the name-and-bytes constructors make a log
 * attachment. (The other kinds once merged here live in ScriptScope, WaitingRequestManager,
 * ViewDependencyGraph, WorkConstraintTrackers, ViewTransitionMaps and ValueStoreContext.)
 */
public final class ScriptEnvironment {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public ScriptEnvironment(Context context, BootstrapEventLogger eventLogger, byte[] bytes, byte[] bytes2) {
        this.variables = new ClearcutLogger(context, "WIFISETUP_APP_LOG", null);
        this.parent = eventLogger;
        this.lockedNames = new Random();
        // One random session id per instance, stamped on every proto logged by logProto.
        this.interpreter = Integer.valueOf(((Random) lockedNames).nextInt());
    }

    public ScriptEnvironment(String metadata, byte[] bytes) {
        this(metadata, bytes, null);
    }

    public ScriptEnvironment(String metadata, byte[] bytes, byte[] bytes2) {
        final Bundle empty = Bundle.EMPTY;
        empty.getClass();
        final MimeType plain_type = MimeType.PLAIN;
        // Throws NullPointerException when metadata is null.
        metadata.getClass();
        empty.getClass();
        plain_type.getClass();
        this.interpreter = metadata;
        this.lockedNames = bytes;
        this.variables = empty;
        this.parent = plain_type;
    }
    public final void logStoredEvent(final int n) {
        logTimedEvent(((BootstrapEventLogger) parent).createEvent(n));
    }
    /** Logs the event as it is; unlike logTimedEvent, no duration is added. */
    public final void log(final SetupEvent setupEvent) {
        logProto(setupEvent.build());
    }

    public final void logTimedEvent(final SetupEvent setupEvent) {
        // Duration is computed only once. For a timestamp of 1000 and a clock reading of 1500 it
        // is 500.
        if (setupEvent.duration == null) {
            setupEvent.duration = setupEvent.clock.now() - setupEvent.timestamp;
        }
        logProto(setupEvent.build());
    }

    public final void logProto(final LogEvent logProto) {
        final ProtoBuilder builder = logProto.toBuilder();
        // Called before each direct write to builder.instance, so the builder mutates its own
        // copy.
        builder.copyOnWrite();
        final LogEvent logProto2 = (LogEvent) builder.instance;
        logProto2.eventSource = 1;
        // Bit 8192 marks eventSource as set, and bit 2 below marks sessionId.
        logProto2.bitField0 |= 8192;
        // Works only when interpreter holds the Integer from the Context constructor.
        final int intValue = (Integer) interpreter;
        builder.copyOnWrite();
        final LogEvent logProto3 = (LogEvent) builder.instance;
        logProto3.bitField0 |= 2;
        logProto3.sessionId = intValue;
        final LogEvent logProto4 = (LogEvent) builder.build();
        ClearcutLogger.LogEventBuilder request = ((ClearcutLogger) variables).newEvent(logProto4);
        request.setEventCode(logProto4.eventType);
        request.log();
    }

}
