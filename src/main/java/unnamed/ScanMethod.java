/*
 * The two ways a scan can run: over Wi-Fi or BLE.
 */
package unnamed;

public enum ScanMethod {
    WIFI,
    BLE
}
