package unnamed;

import java.util.Locale;

/**
 * Writes a Weave MAC address (a byte array) as colon-separated two-digit hex, one per byte.
 */
public final class ByteFormatter {
    public static final ThreadLocal<ByteFormatter> formatter = ThreadLocal.withInitial(ByteFormatter::new);

    private final StringBuilder builder = new StringBuilder();

    public String format(byte[] bytes) {
        builder.setLength(0);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(String.format(Locale.ROOT, "%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }
}
