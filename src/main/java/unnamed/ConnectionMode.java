package unnamed;

/**
 * The Wi-Fi setup state a device reports ("setup_state"): how far it got joining the network it
 * was given. The order matters: the status poll switches on the ordinal (failures 1-13, 14 joined,
 * 15-19 joined with the settings to save).
 */
public enum ConnectionMode {
    UNKNOWN(0),
    DISCONNECTED(1),
    CONNECTION_LOST(2),
    CONNECTING(3),
    SSID_NOT_FOUND(4),
    AUTHENTICATING(5),
    WRONG_PASSWORD(6),
    OBTAINING_IP(7),
    CHECKING_CONNECTIVITY(8),
    BAD_AP(9),
    RETRYING(10),
    SCANNING(11),
    ASSOCIATING(12),
    CAPTIVE_PORTAL_NOT_SUPPORTED(13),
    CONNECTED(14),
    CONNECTED_UPDATE_ONLY(15),
    CONNECTED_NOT_WIFI_SAVED(16),
    CONNECTED_WIFI_SAVED(17),
    CONNECTED_SETUP_COMPLETE(18),
    CONNECTED_NO_INTERNET(19);

    /** The number the device reports for the state. */
    public final int value;
    /** The code the state is logged and shown under. */
    public final int statusCode;

    ConnectionMode(int value) {
        this.value = value;
        this.statusCode = value;
    }

    /** The state of a reported number; UNKNOWN for a number this app does not know. */
    public static ConnectionMode fromValue(int value) {
        for (ConnectionMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return UNKNOWN;
    }
}
