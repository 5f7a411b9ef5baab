package unnamed;

/**
 * The Wi-Fi security of a network as the device reports it ("wpa_auth"). value is the code the
 * device uses; requiresPassword tells whether joining needs a password, and supported whether the
 * app can set the device up on such a network.
 */
public enum ErrorReason {
    UNKNOWN(0, false, false),
    NONE_OPEN(1, false, true),
    NONE_WEP(2, true, true),
    NONE_WEP_SHARED(3, true, true),
    WPA_PSK(4, true, true),
    WPA2_PSK(5, true, true);

    public final int value;
    public final boolean requiresPassword;
    public final boolean supported;

    ErrorReason(int value, boolean requiresPassword, boolean supported) {
        this.value = value;
        this.requiresPassword = requiresPassword;
        this.supported = supported;
    }
}
