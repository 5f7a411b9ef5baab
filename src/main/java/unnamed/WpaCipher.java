package unnamed;

/**
 * The pairwise cipher of a network a device reports ("wpa_cipher"), as the supplicant's cipher
 * bits. UNKNOWN stands for a missing or unknown number.
 */
public enum WpaCipher {
    UNKNOWN(0),
    NONE(1),
    WEP40(2),
    WEP104(4),
    TKIP(8),
    CCMP(16),
    GCMP(64),
    CCMP_256(512),
    GCMP_256(256);

    /** The number the device reports for the cipher. */
    public final int value;

    WpaCipher(int value) {
        this.value = value;
    }
}
