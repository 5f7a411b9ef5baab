// Stand-in for the Play services Clearcut log event proto (closed host code): only the members called.
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * One event as the service stores it: its event code and its payload (extension: the app's own
 * message). presenceBits marks the fields set (0x400: extension).
 */
public final class LogEventMessage {
    public int presenceBits;
    public int eventCode;
    public ProtoByteString extension = ProtoByteString.EMPTY;

    public LogEventMessageBuilder toBuilder() {
        LogEventMessageBuilder builder = new LogEventMessageBuilder();
        builder.instance = copy();
        return builder;
    }

    LogEventMessage copy() {
        LogEventMessage copy = new LogEventMessage();
        copy.presenceBits = presenceBits;
        copy.eventCode = eventCode;
        copy.extension = extension;
        return copy;
    }

    /** Wire form: field 1 the event code (varint), field 2 the extension (bytes). */
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1 << 3);
        writeVarint(out, eventCode);
        if ((presenceBits & 0x400) != 0) {
            out.write(2 << 3 | 2);
            writeVarint(out, extension.size());
            out.writeBytes(extension.toByteArray());
        }
        return out.toByteArray();
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
