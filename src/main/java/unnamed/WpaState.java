package unnamed;

/**
 * The Wi-Fi supplicant state a device reports ("wpa_state"), numbered as the supplicant numbers
 * them. UNKNOWN stands for a missing or unknown number.
 */
public enum WpaState {
    UNKNOWN(-1),
    DISCONNECTED(0),
    INTERFACE_DISABLED(1),
    INACTIVE(2),
    SCANNING(3),
    AUTHENTICATING(4),
    ASSOCIATING(5),
    ASSOCIATED(6),
    FOUR_WAY_HANDSHAKE(7),
    GROUP_HANDSHAKE(8),
    COMPLETED(9);

    /** The number the device reports for the state. */
    public final int value;

    WpaState(int value) {
        this.value = value;
    }

    /** The state of a reported number; UNKNOWN for a number this app does not know. */
    public static WpaState fromValue(int value) {
        for (WpaState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
