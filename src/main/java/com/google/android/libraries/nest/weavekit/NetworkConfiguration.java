/*
 * Holds one immutable network description, either Wi-Fi or Thread, in nine fields shared by both
 * kinds. The Companion makers pick the kind and fill the fields the other kind has no use for with
 * null or -1, so callers should check getNetworkType before reading the kind-specific fields.
 * equals and hashCode cover all nine fields, and compare and hash the extended PAN id by its
 * contents rather than by identity.
 */
package com.google.android.libraries.nest.weavekit;

import java.util.Arrays;

/**
 * A network a Weave device is given or reports: a Wi-Fi network (name, security, key) or a
 * Thread network (name, extended PAN id, key, PAN id, channel), with its signal strength and the
 * device's id for it.
 */
public final class NetworkConfiguration {
    /**
     * The single Companion instance; its constructor is private, so this is the only way to reach
     * the two makers.
     */
    public static final Companion Companion = new Companion();

    /** Kind of network. */
    public enum NetworkType {
        WIFI,
        THREAD
    }

    /** Wi-Fi security of a Wi-Fi network. */
    public enum SecurityType {
        NONE,
        WEP,
        WPA,
        WPA2,
        WPA3,
        WPA3_MIXED
    }

    private final NetworkType networkType;
    private final String networkName;
    private final SecurityType networkSecurityType;
    private final String networkKey;
    /**
     * Null for networks built by createWifiConfiguration.
     */
    private final byte[] networkExtendedPanId;
    private final int wirelessSignalStrength;
    private final int networkPanId;
    private final int channel;
    private final long networkId;

    public NetworkConfiguration(NetworkType networkType, String networkName, SecurityType networkSecurityType, String networkKey, byte[] networkExtendedPanId, int wirelessSignalStrength, int networkPanId, int channel, long networkId) {
        this.networkType = networkType;
        this.networkName = networkName;
        this.networkSecurityType = networkSecurityType;
        this.networkKey = networkKey;
        // The array is stored as passed in, so later writes to it also change what
        // getNetworkExtendedPanId, equals and hashCode see.
        this.networkExtendedPanId = networkExtendedPanId;
        this.wirelessSignalStrength = wirelessSignalStrength;
        this.networkPanId = networkPanId;
        this.channel = channel;
        this.networkId = networkId;
    }

    public final NetworkType getNetworkType() {
        return networkType;
    }

    public final String getNetworkName() {
        return networkName;
    }

    public final SecurityType getNetworkSecurityType() {
        return networkSecurityType;
    }

    public final String getNetworkKey() {
        return networkKey;
    }

    public final byte[] getNetworkExtendedPanId() {
        return networkExtendedPanId;
    }

    public final int getWirelessSignalStrength() {
        return wirelessSignalStrength;
    }

    public final int getNetworkPanId() {
        return networkPanId;
    }

    public final int getChannel() {
        return channel;
    }

    public final long getNetworkId() {
        return networkId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkConfiguration)) {
            return false;
        }
        NetworkConfiguration that = (NetworkConfiguration) other;
        // Objects.equals lets a null name or key match another null, and Arrays.equals treats two
        // null PAN ids as equal and otherwise compares bytes, so two configurations built from
        // separate but identical arrays are equal.
        return networkType == that.networkType && java.util.Objects.equals(networkName, that.networkName) && networkSecurityType == that.networkSecurityType && java.util.Objects.equals(networkKey, that.networkKey) && Arrays.equals(networkExtendedPanId, that.networkExtendedPanId) && wirelessSignalStrength == that.wirelessSignalStrength && networkPanId == that.networkPanId && channel == that.channel && networkId == that.networkId;
    }

    @Override
    public final int hashCode() {
        // The array goes in through Arrays.hashCode so that equal byte contents give equal hashes,
        // matching equals; passing the array itself would hash its identity.
        return java.util.Objects.hash(networkType, networkName, networkSecurityType, networkKey, Arrays.hashCode(networkExtendedPanId), wirelessSignalStrength, networkPanId, channel, networkId);
    }

    /** Makers of the two kinds of network. */
    public static final class Companion {
        private Companion() {
        }

        public final NetworkConfiguration createWifiConfiguration(String ssid, SecurityType securityType, String key, int wirelessSignalStrength, long networkId) {
            // A Wi-Fi network has no extended PAN id, and its PAN id and channel are set to -1.
            return new NetworkConfiguration(NetworkType.WIFI, ssid, securityType, key, null, wirelessSignalStrength, -1, -1, networkId);
        }

        public final NetworkConfiguration createThreadConfiguration(String name, byte[] extendedPanId, String key, int wirelessSignalStrength, int panId, int channel, long networkId) {
            // A Thread network carries no Wi-Fi security type, so that field is null.
            return new NetworkConfiguration(NetworkType.THREAD, name, null, key, extendedPanId, wirelessSignalStrength, panId, channel, networkId);
        }
    }
}
