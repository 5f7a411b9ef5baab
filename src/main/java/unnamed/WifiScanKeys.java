/*
 * Holds one static ThreadProvider, created once when the class loads.
 */
package unnamed;

public final class WifiScanKeys {
    public static final ThreadProvider WIFI_SCAN_KEY = new ThreadProvider(15);
}
