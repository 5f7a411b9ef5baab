/*
 * Reads override strings from a static, volatile SharedPreferences. Each getter falls back to a
 * built-in default when prefs is unset or the key is missing, except getCountryOverride, which
 * returns null in those cases.
 */
package unnamed;

import android.content.SharedPreferences;

import java.net.InetSocketAddress;

@Deprecated
public final class PrefsStore {
    /**
     * This stays null until it is assigned elsewhere; getString does no null check of its own and
     * throws NullPointerException while prefs is null.
     */
    public static volatile SharedPreferences prefs;
    public static final Logger2 logger = Logger2.forTag("dvi");

    public static String getServerUrl() {
        if (prefs != null) {
            String url = getString("PREF_SERVER_URL");
            if (url != null) {
                return url;
            }
        }
        return "https://clients3.google.com";
    }

    /** The attestation status list's URL; PREF_ATTESTATION_URL points it elsewhere. */
    public static String getAttestationUrl() {
        String url = prefs != null ? getString("PREF_ATTESTATION_URL") : null;
        return url != null ? url : "https://android.googleapis.com/attestation/status";
    }

    /** The SSDP search's group and port; PREF_SSDP_ADDRESS ("host:port") points it elsewhere. */
    public static InetSocketAddress getSsdpAddress() {
        String address = prefs != null ? getString("PREF_SSDP_ADDRESS") : null;
        if (address == null) {
            return new InetSocketAddress("239.255.255.250", 1900);
        }
        // The value is split at the last colon, so "host:8080" gives host "host" and port 8080. A
        // value with no colon makes substring throw, and a port that is not a number throws
        // NumberFormatException.
        int colon = address.lastIndexOf(':');
        return new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    public static String getCountryOverride() {
        if (prefs == null) {
            // With prefs unset, there is no override.
            return null;
        }
        return getString("PREF_COUNTRY_OVERRIDE");
    }

    public static String getString(String key) {
        return prefs.getString(key, null);
    }
}
