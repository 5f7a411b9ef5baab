/*
 * Wraps a byte array that no caller can reach. The copyFrom factories copy their input and
 * toByteArray hands back a clone, so the contents never change after construction and equals and
 * hashCode can rely on them.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Immutable bytes of a bytes field or of a string field's encoded form. */
public final class ProtoByteString {
    public static final ProtoByteString EMPTY = new ProtoByteString(new byte[0]);

    private final byte[] bytes;

    private ProtoByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ProtoByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    public static ProtoByteString copyFrom(byte[] bytes, int offset, int size) {
        // An empty range returns the shared EMPTY instead of a new array; equals compares
        // contents, so it still matches any other empty instance.
        if (size == 0) {
            return EMPTY;
        }
        return new ProtoByteString(Arrays.copyOfRange(bytes, offset, offset + size));
    }

    public static ProtoByteString copyFromUtf8(String text) {
        return new ProtoByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public int size() {
        return bytes.length;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** True when the bytes are well-formed UTF-8. */
    public boolean isValidUtf8() {
        // Decoding turns malformed sequences into U+FFFD, which re-encodes to different bytes: a
        // lone 0xC3 decodes to U+FFFD, re-encodes as EF BF BD, and the arrays differ.
        return Arrays.equals(bytes, toStringUtf8().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoByteString && Arrays.equals(bytes, ((ProtoByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "ProtoByteString[size=" + bytes.length + "]";
    }
}
