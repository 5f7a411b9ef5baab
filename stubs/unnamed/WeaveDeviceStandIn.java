// Stand-in for a Weave device (closed device firmware) as the Weave library reaches it over the
// network or BLE: it keeps the device's state and answers each request the library hands it.
package unnamed;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.Weave.DeviceManager.IdentifyDeviceCriteria;
import nl.Weave.DeviceManager.NetworkInfo;
import nl.Weave.DeviceManager.NetworkType;
import nl.Weave.DeviceManager.RendezvousMode;
import nl.Weave.DeviceManager.WeaveDeviceDescriptor;
import nl.Weave.DeviceManager.WiFiMode;
import nl.Weave.DeviceManager.WiFiRole;
import nl.Weave.DeviceManager.WiFiSecurityType;
import nl.Weave.DeviceManager.WirelessOperatingLocation;
import nl.Weave.DeviceManager.WirelessRegulatoryConfig;

/**
 * One Weave device near the phone, from construction until close(). It is reached at its IP
 * address (loopback), its link-local address or its BLE address; it checks the pairing code or
 * access token, scans the Wi-Fi networks in its range, keeps the networks it is given under ids it
 * assigns, tests them against what is in range, and keeps its fabric, fail-safe, service, token
 * and regulatory settings. A request it refuses throws; after stopAnswering() it takes requests
 * and never answers, as a device gone out of range.
 */
public final class WeaveDeviceStandIn implements AutoCloseable {
    private static final List<WeaveDeviceStandIn> NEARBY = new CopyOnWriteArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final long deviceId;
    public final String pairingCode;
    public final String address = InetAddress.getLoopbackAddress().getHostAddress();
    /**
     * Vendor code, product code and software version are fixed here and are the same for every
     * device, whereas a real Weave device reports the values its own firmware carries.
     */
    public final int vendorCode = 1;
    public final int productCode = 1;
    public final String softwareVersion = "1.0";
    private volatile boolean answering = true;
    private final List<NetworkInfo> inRange = new ArrayList<>();
    private final Map<Long, NetworkInfo> networks = new LinkedHashMap<>();
    private final Set<Long> enabledNetworks = new HashSet<>();
    private long nextNetworkId = 1;
    private RuntimeException lastProvisioningError;
    private long fabricId;
    private Integer failsafeToken;
    private long serviceId;
    private byte[] pairedToken;
    private boolean connectionMonitor;
    private boolean systemTest;
    private EnumSet<RendezvousMode> rendezvousMode = EnumSet.of(RendezvousMode.EnableWiFiRendezvousNetwork);
    private WirelessRegulatoryConfig regulatoryConfig = new WirelessRegulatoryConfig("US", WirelessOperatingLocation.Indoors);

    public WeaveDeviceStandIn(long deviceId, String pairingCode) {
        this.deviceId = deviceId;
        this.pairingCode = pairingCode;
        regulatoryConfig.SupportedRegDomains = new String[] {"US", "CA", "GB", "DE", "FR", "JP", "AU"};
        NEARBY.add(this);
    }

    /** Puts a Wi-Fi network in the device's range; key is its password (null for an open one). */
    public WeaveDeviceStandIn withWifiInRange(String ssid, WiFiSecurityType security, String key, int signalStrength) {
        NetworkInfo info = NetworkInfo.MakeWiFi(ssid, WiFiMode.Managed, WiFiRole.Station, security,
                key == null ? null : key.getBytes(StandardCharsets.UTF_8));
        info.WirelessSignalStrength = (short) signalStrength;
        inRange.add(info);
        return this;
    }

    /** From now on the device takes requests without answering them. */
    public void stopAnswering() {
        answering = false;
    }

    public boolean isAnswering() {
        return answering;
    }

    /** The device leaves: it can no longer be found or reached. */
    @Override
    public void close() {
        NEARBY.remove(this);
    }

    /** The device with this id (-1: any) at this address. */
    public static WeaveDeviceStandIn at(long deviceId, String address) {
        for (WeaveDeviceStandIn device : NEARBY) {
            if ((deviceId == -1 || device.deviceId == deviceId)
                    && (address.equals(device.address) || address.equals(device.linkLocalAddress()))) {
                return device;
            }
        }
        throw new IllegalStateException("No device " + Long.toHexString(deviceId) + " at " + address);
    }

    /** The device advertising this BLE address. */
    public static WeaveDeviceStandIn overBle(String bleAddress) {
        for (WeaveDeviceStandIn device : NEARBY) {
            if (device.bleAddress().equalsIgnoreCase(bleAddress)) {
                return device;
            }
        }
        throw new IllegalStateException("No device advertises " + bleAddress);
    }

    /** The nearby devices the criteria match; for rendezvous, only those in a rendezvous mode. */
    public static List<WeaveDeviceStandIn> matching(IdentifyDeviceCriteria criteria, boolean rendezvous) {
        List<WeaveDeviceStandIn> found = new ArrayList<>();
        for (WeaveDeviceStandIn device : NEARBY) {
            synchronized (device) {
                boolean fabricMatches = criteria.TargetFabricId == -1
                        || (criteria.TargetFabricId == -256 ? device.fabricId != 0 : criteria.TargetFabricId == device.fabricId);
                if ((criteria.TargetDeviceId == -1 || criteria.TargetDeviceId == device.deviceId)
                        && (criteria.TargetVendorId == -1 || criteria.TargetVendorId == device.vendorCode)
                        && (criteria.TargetProductId == -1 || criteria.TargetProductId == device.productCode)
                        && fabricMatches
                        && (!rendezvous || !device.rendezvousMode.contains(RendezvousMode.None))) {
                    found.add(device);
                }
            }
        }
        return found;
    }

    /** The IPv6 link-local address made from the device id, with the universal/local bit set. */
    public String linkLocalAddress() {
        long interfaceId = deviceId | 0x200000000000000L;
        return String.format(Locale.US, "fe80::%x:%x:%x:%x", 0xFFFF & interfaceId >> 48,
                0xFFFF & interfaceId >> 32, 0xFFFF & interfaceId >> 16, 0xFFFF & interfaceId);
    }

    /** The device's MAC (BLE and Wi-Fi): the low six bytes of its id. */
    public String bleAddress() {
        byte[] id = ByteBuffer.allocate(8).putLong(deviceId).array();
        return String.format(Locale.US, "%02X:%02X:%02X:%02X:%02X:%02X", id[2], id[3], id[4], id[5], id[6], id[7]);
    }

    public synchronized void authenticate(String code) {
        if (code != null && !code.equals(pairingCode)) {
            throw new SecurityException("Pairing code rejected by device " + Long.toHexString(deviceId));
        }
    }

    public synchronized void authenticate(byte[] accessToken) {
        if (pairedToken == null || !Arrays.equals(pairedToken, accessToken)) {
            throw new SecurityException("Access token rejected by device " + Long.toHexString(deviceId));
        }
    }

    public synchronized WeaveDeviceDescriptor describe() {
        WeaveDeviceDescriptor descriptor = new WeaveDeviceDescriptor();
        byte[] id = ByteBuffer.allocate(8).putLong(deviceId).array();
        descriptor.deviceId = deviceId;
        descriptor.fabricId = fabricId;
        descriptor.vendorCode = vendorCode;
        descriptor.productCode = productCode;
        descriptor.pairingCompatibilityVersionMajor = 1;
        descriptor.serialNumber = String.format(Locale.US, "%016X", deviceId);
        descriptor.softwareVersion = softwareVersion;
        descriptor.primaryWiFiMACAddress = Arrays.copyOfRange(id, 2, 8);
        descriptor.rendezvousWiFiESSID = rendezvousMode.contains(RendezvousMode.EnableWiFiRendezvousNetwork)
                ? String.format(Locale.US, "SETUP-%04X", deviceId & 0xFFFF) : null;
        return descriptor;
    }

    /** The networks of this type in range, as a scan reports them: without keys. */
    public synchronized NetworkInfo[] scan(NetworkType type) {
        List<NetworkInfo> found = new ArrayList<>();
        for (NetworkInfo info : inRange) {
            if (type == NetworkType.NotSpecified || info.NetworkType == type) {
                found.add(copy(info, false));
            }
        }
        return found.toArray(new NetworkInfo[0]);
    }

    public synchronized NetworkInfo[] networks(boolean withKeys) {
        List<NetworkInfo> list = new ArrayList<>();
        for (NetworkInfo info : networks.values()) {
            list.add(copy(info, withKeys));
        }
        return list.toArray(new NetworkInfo[0]);
    }

    /** Keeps the network under a new id and enables it; a Thread network without a name is made up here. */
    public synchronized long addNetwork(NetworkInfo info) {
        NetworkInfo kept = copy(info, true);
        if (kept.NetworkType == NetworkType.WiFi && kept.WiFiSSID == null) {
            throw new IllegalArgumentException("Wi-Fi network without SSID");
        }
        if (kept.NetworkType == NetworkType.Thread && kept.ThreadNetworkName == null) {
            kept.ThreadNetworkName = String.format(Locale.US, "Thread-%04X", RANDOM.nextInt(0x10000));
            kept.ThreadExtendedPANId = randomBytes(8);
            kept.ThreadNetworkKey = randomBytes(16);
            kept.ThreadPANId = RANDOM.nextInt(0xFFFF);
            kept.ThreadChannel = 11 + RANDOM.nextInt(16);
        }
        kept.NetworkId = nextNetworkId++;
        networks.put(kept.NetworkId, kept);
        enabledNetworks.add(kept.NetworkId);
        return kept.NetworkId;
    }

    public synchronized void updateNetwork(NetworkInfo info) {
        network(info.NetworkId);
        networks.put(info.NetworkId, copy(info, true));
    }

    public synchronized void removeNetwork(long id) {
        network(id);
        networks.remove(id);
        enabledNetworks.remove(id);
    }

    public synchronized void enableNetwork(long id, boolean enabled) {
        network(id);
        if (enabled) {
            enabledNetworks.add(id);
        } else {
            enabledNetworks.remove(id);
        }
    }

    /** Joins the network: a Wi-Fi network must be in range and its key must match. */
    public synchronized void testNetwork(long id) {
        NetworkInfo info = network(id);
        lastProvisioningError = null;
        // Only a Wi-Fi network is checked here, against the networks put in range; a Thread
        // network, or any other type, passes the test with no join attempted, whereas a real
        // device tries to join the network it is told to test.
        if (info.NetworkType == NetworkType.WiFi) {
            NetworkInfo seen = null;
            for (NetworkInfo candidate : inRange) {
                if (info.WiFiSSID.equals(candidate.WiFiSSID)) {
                    seen = candidate;
                }
            }
            if (seen == null) {
                lastProvisioningError = new IllegalStateException("Network not found: " + info.WiFiSSID);
            } else if (seen.WiFiSecurityType != WiFiSecurityType.None && !Arrays.equals(seen.WiFiKey, info.WiFiKey)) {
                lastProvisioningError = new SecurityException("Authentication failed on " + info.WiFiSSID);
            }
        }
        lastProvisioningResult();
    }

    public synchronized void lastProvisioningResult() {
        if (lastProvisioningError != null) {
            throw lastProvisioningError;
        }
    }

    public synchronized int armFailsafe() {
        failsafeToken = RANDOM.nextInt(Integer.MAX_VALUE);
        return failsafeToken;
    }

    public synchronized void resumeFailsafe(int token) {
        if (failsafeToken == null || failsafeToken != token) {
            throw new IllegalStateException("No fail-safe armed with token " + token);
        }
    }

    public synchronized void disarmFailsafe() {
        if (failsafeToken == null) {
            throw new IllegalStateException("No fail-safe armed");
        }
        failsafeToken = null;
    }

    public synchronized void createFabric() {
        if (fabricId != 0) {
            throw new IllegalStateException("Already a member of fabric " + Long.toHexString(fabricId));
        }
        fabricId = RANDOM.nextLong() | 1;
    }

    public synchronized byte[] fabricConfig() {
        if (fabricId == 0) {
            throw new IllegalStateException("Not a member of a fabric");
        }
        return ByteBuffer.allocate(8).putLong(fabricId).array();
    }

    public synchronized void joinFabric(byte[] config) {
        if (fabricId != 0) {
            throw new IllegalStateException("Already a member of fabric " + Long.toHexString(fabricId));
        }
        fabricId = ByteBuffer.wrap(config).getLong();
    }

    public synchronized void leaveFabric() {
        fabricConfig();
        fabricId = 0;
        serviceId = 0;
    }

    public synchronized void resetFabricConfig() {
        fabricId = 0;
        serviceId = 0;
    }

    public synchronized void registerService(long id) {
        fabricConfig();
        if (serviceId != 0) {
            throw new IllegalStateException("Already registered with service " + Long.toHexString(serviceId));
        }
        serviceId = id;
    }

    public synchronized void unregisterService(long id) {
        if (serviceId == 0 || serviceId != id) {
            throw new IllegalStateException("Not registered with service " + Long.toHexString(id));
        }
        serviceId = 0;
    }

    /** Keeps the token (it then authenticates connections) and gives back the device's bundle. */
    public synchronized byte[] pairToken(byte[] token) {
        pairedToken = token.clone();
        return ByteBuffer.allocate(8 + token.length).putLong(deviceId).put(token).array();
    }

    public synchronized void unpairToken() {
        if (pairedToken == null) {
            throw new IllegalStateException("No token paired");
        }
        pairedToken = null;
    }

    public synchronized EnumSet<RendezvousMode> rendezvousMode() {
        return EnumSet.copyOf(rendezvousMode);
    }

    public synchronized void setRendezvousMode(EnumSet<RendezvousMode> modes) {
        rendezvousMode = modes.isEmpty() ? EnumSet.of(RendezvousMode.None) : EnumSet.copyOf(modes);
    }

    public synchronized WirelessRegulatoryConfig regulatoryConfig() {
        WirelessRegulatoryConfig config = new WirelessRegulatoryConfig(regulatoryConfig.RegDomain, regulatoryConfig.OpLocation);
        config.SupportedRegDomains = regulatoryConfig.SupportedRegDomains.clone();
        return config;
    }

    public synchronized void setRegulatoryConfig(WirelessRegulatoryConfig config) {
        if (!Arrays.asList(regulatoryConfig.SupportedRegDomains).contains(config.RegDomain)) {
            throw new IllegalArgumentException("Unsupported regulatory domain " + config.RegDomain);
        }
        regulatoryConfig.RegDomain = config.RegDomain;
        regulatoryConfig.OpLocation = config.OpLocation;
    }

    public synchronized void setConnectionMonitor(boolean enabled) {
        connectionMonitor = enabled;
    }

    public synchronized void setSystemTest(boolean running) {
        if (systemTest == running) {
            throw new IllegalStateException(running ? "System test already running" : "No system test running");
        }
        systemTest = running;
    }

    /** A camera's authentication data for the nonce: its MAC and a digest of nonce and pairing code. */
    public synchronized String[] cameraAuthData(String nonce) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((nonce + pairingCode).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return new String[] {bleAddress(), hex.toString()};
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device has no alarm, so it refuses a hush. */
    public void hush() {
        throw new UnsupportedOperationException("Device " + Long.toHexString(deviceId) + " has no alarm to hush");
    }

    private NetworkInfo network(long id) {
        NetworkInfo info = networks.get(id);
        if (info == null) {
            throw new IllegalArgumentException("Unknown network id " + id);
        }
        return info;
    }

    private static NetworkInfo copy(NetworkInfo info, boolean withKeys) {
        NetworkInfo copy = new NetworkInfo();
        copy.NetworkType = info.NetworkType;
        copy.NetworkId = info.NetworkId;
        copy.WiFiSSID = info.WiFiSSID;
        copy.WiFiMode = info.WiFiMode;
        copy.WiFiRole = info.WiFiRole;
        copy.WiFiSecurityType = info.WiFiSecurityType;
        copy.WiFiKey = withKeys ? info.WiFiKey : null;
        copy.ThreadNetworkName = info.ThreadNetworkName;
        copy.ThreadExtendedPANId = info.ThreadExtendedPANId;
        copy.ThreadNetworkKey = withKeys ? info.ThreadNetworkKey : null;
        copy.ThreadPANId = info.ThreadPANId;
        copy.ThreadChannel = info.ThreadChannel;
        copy.WirelessSignalStrength = info.WirelessSignalStrength;
        return copy;
    }

    private static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
