/*
 * Holds one static ThreadProvider instance, created when the class is loaded.
 */
package unnamed;

public final class BleScanKeys {
    public static final ThreadProvider BLE_SCAN_KEY = new ThreadProvider(14);
}
