/*
 * Decodes protobuf wire format from an in-memory array, with pos as the next byte and limit as the
 * end. Reads advance pos and throw InvalidProtoException rather than pass limit. The ByteBuffer
 * and InputStream factories copy their data into a fresh array first. Callers loop on readTag
 * until it returns 0, read known fields with the raw readers and pass the others to skipField.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads protobuf wire format from a byte array. Malformed input throws InvalidProtoException. */
public final class ProtoCodedInput {
    private final byte[] buffer;
    private int pos;
    private int limit;

    private ProtoCodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    public static ProtoCodedInput newInstance(byte[] bytes) {
        return new ProtoCodedInput(bytes, 0, bytes.length);
    }

    public static ProtoCodedInput newInstance(ByteBuffer data) {
        byte[] bytes = new byte[data.remaining()];
        data.duplicate().get(bytes);
        return newInstance(bytes);
    }

    /** Reads the stream to its end first. */
    public static ProtoCodedInput newInstance(InputStream input) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            return newInstance(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalArgumentException("Could not read the message", e);
        }
    }

    public boolean isAtEnd() {
        return pos >= limit;
    }

    /** Next field tag, or 0 at the end of the input. */
    public int readTag() {
        if (isAtEnd()) {
            return 0;
        }
        int tag = readRawVarint32();
        // The tag holds the field number above its low three wire-type bits. Field number 0 is not
        // allowed, which also keeps a real tag from looking like the end-of-input 0.
        if ((tag >>> 3) == 0) {
            throw new InvalidProtoException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public int readRawVarint32() {
        // Keeps the low 32 bits, so a negative int written as a ten-byte varint still comes back
        // as the same int.
        return (int) readRawVarint64();
    }

    public long readRawVarint64() {
        long result = 0;
        // Seven bits per byte, least significant group first, with bit 0x80 meaning more bytes
        // follow: bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300. At most ten bytes fit in 64 bits; a
        // tenth byte with 0x80 set throws.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtoException.malformedMessage();
    }

    public int readRawLittleEndian32() {
        // Operands are evaluated left to right, so the first byte read lands in the lowest eight
        // bits.
        return (readRawByte() & 0xFF) | (readRawByte() & 0xFF) << 8 | (readRawByte() & 0xFF) << 16
            | (readRawByte() & 0xFF) << 24;
    }

    public long readRawLittleEndian64() {
        // The mask stops the low word's sign from spreading: a low word of -1 would otherwise set
        // all upper 32 bits.
        return (readRawLittleEndian32() & 0xFFFFFFFFL) | ((long) readRawLittleEndian32() << 32);
    }

    public byte readRawByte() {
        if (pos >= limit) {
            throw InvalidProtoException.truncatedMessage();
        }
        return buffer[pos++];
    }

    public byte[] readRawBytes(int size) {
        // Comparing against limit - pos instead of pos + size cannot overflow, and the negative
        // check catches a length that came out negative from readRawVarint32.
        if (size < 0 || size > limit - pos) {
            throw InvalidProtoException.truncatedMessage();
        }
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, pos, bytes, 0, size);
        pos += size;
        return bytes;
    }

    /** The length varint of a length-delimited field. */
    public int readLength() {
        return readRawVarint32();
    }

    public String readString() {
        return new String(readLengthDelimited(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** How far the input has been read. */
    public int getTotalBytesRead() {
        return pos;
    }

    /** Length-delimited payload: the length varint, then that many bytes. */
    public byte[] readLengthDelimited() {
        return readRawBytes(readRawVarint32());
    }

    /** Skips one field of the tag's wire type; false for an end-group tag. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                readLengthDelimited();
                return true;
            // A group is skipped by skipping its fields until skipField returns false for an
            // end-group tag or readTag reaches the end.
            case 3:
                int next;
                do {
                    next = readTag();
                } while (next != 0 && skipField(next));
                return true;
            case 4:
                return false;
            case 5:
                readRawBytes(4);
                return true;
            default:
                throw new InvalidProtoException("Protocol message tag had invalid wire type.");
        }
    }
}
