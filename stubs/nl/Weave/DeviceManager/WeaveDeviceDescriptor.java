// Stand-in for the Weave native library (closed host code): only the members the app uses.
package nl.Weave.DeviceManager;

/**
 * What a Weave device says about itself (its ids, codes, addresses and versions). Decoding a
 * descriptor is done by the native library, which this host does not have: decode fails, as it
 * does for a payload the library cannot read, and callers take their fallback path.
 */
public class WeaveDeviceDescriptor {
    public long deviceId;
    public long fabricId;
    public int vendorCode;
    public int productCode;
    public int pairingCompatibilityVersionMajor;
    public int pairingCompatibilityVersionMinor;
    public String pairingCode;
    public String serialNumber;
    public String softwareVersion;
    public String rendezvousWiFiESSID;
    public byte[] primaryWiFiMACAddress;
    public byte[] primary802154MACAddress;

    public static WeaveDeviceDescriptor decode(byte[] encoded) {
        if (encoded == null) {
            throw new NullPointerException("encoded");
        }
        throw new IllegalArgumentException("The Weave device library is not available to decode the descriptor");
    }
}
