// Stand-in for the Weave native library (closed host code): only the members the app calls.
package nl.Weave.DeviceManager;

/** A network as a Weave device reports or receives it: a Wi-Fi or a Thread network. */
public class NetworkInfo {
    public NetworkType NetworkType;
    public long NetworkId;
    public String WiFiSSID;
    public WiFiMode WiFiMode;
    public WiFiRole WiFiRole;
    public WiFiSecurityType WiFiSecurityType;
    public byte[] WiFiKey;
    public String ThreadNetworkName;
    public byte[] ThreadExtendedPANId;
    public byte[] ThreadNetworkKey;
    public int ThreadPANId = -1;
    public int ThreadChannel = -1;
    public short WirelessSignalStrength = Short.MIN_VALUE;

    public NetworkInfo() {
        this.NetworkType = nl.Weave.DeviceManager.NetworkType.NotSpecified;
        this.NetworkId = -1;
    }

    public static NetworkInfo MakeWiFi(String ssid, WiFiMode mode, WiFiRole role, WiFiSecurityType securityType, byte[] key) {
        NetworkInfo info = new NetworkInfo();
        info.NetworkType = nl.Weave.DeviceManager.NetworkType.WiFi;
        info.WiFiSSID = ssid;
        info.WiFiMode = mode;
        info.WiFiRole = role;
        info.WiFiSecurityType = securityType;
        info.WiFiKey = key;
        return info;
    }

    public static NetworkInfo MakeThread(String name, byte[] extendedPanId, byte[] networkKey) {
        NetworkInfo info = new NetworkInfo();
        info.NetworkType = nl.Weave.DeviceManager.NetworkType.Thread;
        info.ThreadNetworkName = name;
        info.ThreadExtendedPANId = extendedPanId;
        info.ThreadNetworkKey = networkKey;
        return info;
    }
}
