package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Static helpers for the phone's own Wi-Fi: the connected network, its addresses and scan results. */
public final class WifiUtils {
    /** Band mask of getNetworkNames: 2.4 GHz, 5 GHz and 6 GHz. */
    public static final int ALL_BANDS = 7;
    private static final int BAND_2GHZ = 1;
    private static final int BAND_5GHZ = 2;
    private static final int BAND_6GHZ = 4;

    /**
     * BSSID prefixes (upper case) of the access points a device opens for its setup: the first two
     * IEEE organisationally unique identifiers registered to the devices' maker.
     */
    public static final String[] OUI_PREFIXES = {"F4:F5:D8", "54:60:09"};

    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private WifiUtils() {
    }

    /** The SSID without the quotes the platform puts around it; null when unknown. */
    public static String getSsid(WifiInfo info) {
        if (info == null) {
            return null;
        }
        return unquote(info.getSSID());
    }

    public static String getSsid(WifiManager wifiManager) {
        return getSsid(getConnectionInfo(wifiManager));
    }

    public static String getConnectedSsid(WifiManager wifiManager) {
        return getSsid(wifiManager);
    }

    public static String getCurrentSsid(WifiManager wifiManager) {
        return getSsid(wifiManager);
    }

    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** The SSID a Wi-Fi state broadcast names, else the connected one. */
    public static String extractSsid(NetworkInfo networkInfo, WifiManager wifiManager) {
        String ssid = networkInfo == null ? null : unquote(networkInfo.getExtraInfo());
        return ssid != null ? ssid : getSsid(wifiManager);
    }

    public static boolean isSameSsid(String first, String second) {
        String a = unquote(first);
        String b = unquote(second);
        return a != null && a.equals(b);
    }

    public static boolean sameSsid(String first, String second) {
        return isSameSsid(first, second);
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /** Whether the phone's active network is a Wi-Fi network. */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** The Wi-Fi network with this SSID among the phone's networks, or null. */
    public static Network findNetwork(ConnectivityManager connectivityManager, String ssid) {
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                continue;
            }
            NetworkInfo info = connectivityManager.getNetworkInfo(network);
            if (info != null && isSameSsid(info.getExtraInfo(), ssid)) {
                return network;
            }
        }
        return null;
    }

    /** The SSIDs the last scan saw on the given bands. */
    public static Set<String> getNetworkNames(WifiManager wifiManager, int bands) {
        Set<String> names = new HashSet<>();
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null) {
            return names;
        }
        for (ScanResult result : results) {
            if (result == null || TextUtils.isEmpty(result.SSID)) {
                continue;
            }
            if ((bands & bandOf(result.frequency)) != 0) {
                names.add(result.SSID);
            }
        }
        return names;
    }

    private static int bandOf(int frequency) {
        if (isTwoGhz(frequency)) {
            return BAND_2GHZ;
        }
        if (isFiveGhz(frequency)) {
            return BAND_5GHZ;
        }
        return frequency >= 5925 && frequency <= 7125 ? BAND_6GHZ : 0;
    }

    public static boolean isTwoGhz(int frequency) {
        return frequency >= 2400 && frequency < 2500;
    }

    public static boolean isFiveGhz(int frequency) {
        return frequency >= 4900 && frequency < 5900;
    }

    /** A scan result names a network only with both an SSID and a BSSID. */
    public static boolean isValidNetwork(String ssid, String bssid) {
        return !TextUtils.isEmpty(ssid) && !UNKNOWN_SSID.equals(ssid) && !TextUtils.isEmpty(bssid);
    }

    public static String getIpAddress(WifiManager wifiManager) {
        WifiInfo info = getConnectionInfo(wifiManager);
        return info == null || info.getIpAddress() == 0 ? null : formatIpv4(info.getIpAddress());
    }

    public static String getGatewayAddress(WifiManager wifiManager) {
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        return dhcp == null || dhcp.gateway == 0 ? null : formatIpv4(dhcp.gateway);
    }

    public static String getDnsAddress(WifiManager wifiManager) {
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        return dhcp == null || dhcp.dns1 == 0 ? null : formatIpv4(dhcp.dns1);
    }

    /** Whether the phone leaves a Wi-Fi network without internet for mobile data on its own. */
    public static boolean isAutoSwitchEnabled(Context context) {
        return "1".equals(Settings.Global.getString(context.getContentResolver(), "network_avoid_bad_wifi"));
    }

    /** The platform's addresses are little-endian ints. */
    private static String formatIpv4(int address) {
        return String.format(Locale.ROOT, "%d.%d.%d.%d",
                address & 0xff, (address >> 8) & 0xff, (address >> 16) & 0xff, (address >> 24) & 0xff);
    }

    private static String unquote(String ssid) {
        if (ssid == null || ssid.isEmpty() || UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
