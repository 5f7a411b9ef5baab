/*
 * Parses a BLE advertisement into its service UUIDs, service data and local name, then reads Cast
 * device fields out of the service data stored under the FEA0 UUID. parse walks the
 * length-type-payload structures of the packet, and any RuntimeException while doing so yields a
 * record with every field null. hasCastService checks that the UUID is listed and that its data is
 * present and at least 12 bytes long. The accessors go through castServiceData, which throws
 * IllegalStateException when the data is missing, and read fixed offsets in it, so callers should
 * check hasCastService first.
 */
package unnamed;

import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A parsed BLE scan record. */
public final class CastScanRecord {
  public final String localName;

  /**
   * Null when the packet listed no UUIDs.
   */
  private final List serviceUuids;
  /**
   * Keyed by the UUID in the first two payload bytes of each 0x16 structure; if a UUID repeats,
   * only its last data is kept.
   */
  private final Map serviceData;

  private static final Logger2 log = Logger2.getLogger("drw");

  /**
   * The 16-bit UUID FEA0 written out on the Bluetooth base UUID.
   */
  private static final ParcelUuid castServiceUuid =
      ParcelUuid.fromString("0000FEA0-0000-1000-8000-00805F9B34FB");

  /** Parses a raw Bluetooth LE advertisement packet. */
  public static CastScanRecord parse( byte[] scanRecord) {
    CastScanRecord parsed = null;
    List uuids = new ArrayList();
    SparseArray manufacturerData = new SparseArray();
    Map serviceData = new HashMap();
    int currentPos = 0;
    String localName = null;
    while (currentPos < scanRecord.length) {
      try {
        // The length byte counts the type byte plus the payload, so a zero length ends the loop.
        int dataLength = scanRecord[currentPos++] & 0xFF;
        if (dataLength == 0) {
          break;
        }
        int fieldName = scanRecord[currentPos] & 0xFF;

        switch (fieldName) {
          case 0x02: // Partial list of 16-bit UUIDs
          case 0x03: // Complete list of 16-bit UUIDs
            // dataLength - 1 payload bytes follow the type byte, and parseUuids splits them into
            // 2-, 4- or 16-byte UUIDs.
            parseUuids(scanRecord, currentPos + 1, dataLength - 1, 2, uuids);
            break;
          case 0x04: // Partial list of 32 bit service UUIDs
          case 0x05: // Complete list of 32 bit service UUIDs
            parseUuids(scanRecord, currentPos + 1, dataLength - 1, 4, uuids);
            break;
          case 0x06: // Partial list of 128-bit UUIDs
          case 0x07: // Complete list of 128-bit UUIDs
            parseUuids(scanRecord, currentPos + 1, dataLength - 1, 16, uuids);
            break;
          case 0x08: // Short local device name
          case 0x09: // Complete local device name
            // Decoded with the platform default charset; a later name structure overwrites an
            // earlier one.
            localName = new String(copyRange(scanRecord, currentPos + 1, dataLength - 1));
            break;
          case 0x0A: // TX Power level
            byte txPowerLevel = scanRecord[currentPos + 1];
            break;
          case 0x16: // Service Data, there can be multiple occurrences
          {
            // The payload starts with a 16-bit service UUID, and the remaining dataLength - 3
            // bytes are its data.
            ParcelUuid serviceUuid = UuidBytes.fromBytes(copyRange(scanRecord, currentPos + 1, 2));
            byte[] rest = copyRange(scanRecord, currentPos + 3, dataLength - 3);
            serviceData.put(serviceUuid, rest);
            break;
          }
          case 0x01: // Flag
              byte flag = scanRecord[currentPos + 1];
              break;
          case 0xFF: // Manufacturer-specific data
            {
              // The id is little-endian, so bytes 34 12 give 0x1234.
              int manufacturerId = ((scanRecord[currentPos + 2] & 0xFF) << 8) + (scanRecord[currentPos + 1] & 0xFF);
              byte[] rest = copyRange(scanRecord, currentPos + 3, dataLength - 3);
              manufacturerData.put(manufacturerId, rest);
            }
            break;
          default:
            break;
        }
        // currentPos still points at the type byte, so adding dataLength lands on the next length
        // byte. For example, 03 03 A0 FE yields one 16-bit UUID and moves to index 4.
        currentPos += dataLength;
      } catch (RuntimeException ex) {
        // Could not parse scanRecord, drop it and return empty object

        ((LogBuilder) log.atWarning().atLine(944))
            .log("unable to parse scan record: %s", Arrays.toString(scanRecord));
        // A length that runs past the array makes an index or copyRange throw, and everything
        // parsed so far is dropped.
        return new CastScanRecord(null, null, null);
      }
    }
    List serviceUuids;
    // An empty list becomes null, which hasCastService treats as no Cast UUID.
    if (true == uuids.isEmpty()) {
      serviceUuids = null;
    } else {
      serviceUuids = uuids;
    }
    parsed = new CastScanRecord(serviceUuids, serviceData, localName);
    return parsed;
  }

  /**
   * Throws when offset + len exceeds src or len is negative; parse relies on this to reject bad
   * lengths.
   */
  private static byte[] copyRange(byte[] src, int offset, int len) {
    byte[] data = new byte[len];
    System.arraycopy(src, offset, data, 0, len);
    return data;
  }

  private byte[] castServiceData() {
    byte[] data = null;
    if (this.serviceData != null) {
      data = (byte[]) this.serviceData.get(castServiceUuid);
    }
    if (data == null) {
      throw new IllegalStateException("Not a Chromecast");
    }
    return data;
  }

  private static void parseUuids(byte[] data, int offset, int length, int uuidLength, List uuids) {
    // Consumes the payload in uuidLength steps, so 4 bytes at width 2 give two UUIDs.
    while (length > 0) {
      byte[] uuidBytes = copyRange(data, offset, uuidLength);
      uuids.add(UuidBytes.fromBytes(uuidBytes));
      length -= uuidLength;
      offset += uuidLength;
    }
  }

  /** Returns the device protocol version from the service data. */
  public int getProtocolVersion() {
    // The byte is sign-extended, so values from 0x80 up come back negative; getCapabilities
    // behaves the same way.
    return copyRange(castServiceData(), 0, 1)[0];
  }

  public int getCapabilities() {
    // Byte 11 is the last of the 12 bytes that hasCastService requires.
    return castServiceData()[11];
  }

  public BleScanInformation toDeviceInfo() {
    // Bytes 7 to 10 hold a four-character suffix, trimmed of surrounding whitespace.
    String deviceSuffix =
        new String(copyRange(castServiceData(), 7, 4), LogConstants.CHARSET).trim();
    int capabilities = getCapabilities();
    String eureka = getDeviceAddress();
    int bleBeaconVersion = getProtocolVersion();
    return new BleScanInformation(deviceSuffix, capabilities, eureka, bleBeaconVersion, localName);
  }

  /** Returns the address of the Cast device. */
  public String getDeviceAddress() {
    List components = new ArrayList();
    byte[] serviceData = castServiceData();
    // The first byte is the protocol version, so we skip that.
    for (int i = 1; i < 7; i++) {
      // Bytes 1 to 6 become six upper-case hex pairs joined by colons, such as 0A:1B:2C:3D:4E:5F.
      components.add(String.format("%02X", serviceData[i]));
    }
    return TextUtils.join(":", components);
  }

  /** Returns whether the scan record contains a Cast advertisement. */
  public boolean hasCastService() {
    if (serviceUuids == null
        || !serviceUuids.contains(castServiceUuid)
        || serviceData == null
        || !serviceData.containsKey(castServiceUuid)) {
      return false;
    }
    byte[] data = (byte[]) serviceData.get(castServiceUuid);
    if (data == null) {
      Log2.warn(log.atWarning(), "Cast device has no service data", 'β');
      return false;
    }
    // Twelve bytes cover the version, address, suffix and capabilities offsets that the accessors
    // read.
    if (data.length < 12) {
      ((LogBuilder) log.atWarning().atLine(945))
          .log("Service data is too small (%d bytes)", data.length);
      return false;
    }
    return true;
  }

  private CastScanRecord(List serviceUuids, Map serviceData, String localName) {
    this.serviceUuids = serviceUuids;
    this.serviceData = serviceData;
    this.localName = localName;
  }
}
