package unnamed;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/** Bluetooth service UUIDs as they appear in advertisement data. */
public final class UuidBytes {
    /** The Bluetooth base UUID, into which 16- and 32-bit UUIDs are placed. */
    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    private UuidBytes() {
    }

    /**
     * Reads a 16-, 32- or 128-bit UUID, all little-endian as advertised; a short UUID becomes the
     * base UUID with its value in the top bits.
     */
    public static ParcelUuid fromBytes(byte[] bytes) {
        int length = bytes.length;
        if (length != 2 && length != 4 && length != 16) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }
        if (length == 16) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            long leastSignificant = buffer.getLong(0);
            long mostSignificant = buffer.getLong(8);
            return new ParcelUuid(new UUID(mostSignificant, leastSignificant));
        }
        long shortUuid;
        if (length == 2) {
            shortUuid = (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8);
        } else {
            shortUuid = (bytes[0] & 0xFFL) | ((bytes[1] & 0xFFL) << 8) | ((bytes[2] & 0xFFL) << 16)
                | ((bytes[3] & 0xFFL) << 24);
        }
        long mostSignificant = BASE_UUID.getMostSignificantBits() + (shortUuid << 32);
        return new ParcelUuid(new UUID(mostSignificant, BASE_UUID.getLeastSignificantBits()));
    }
}
