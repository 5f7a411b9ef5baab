/*
 * Reboot actions RebootRequest can send; buildParams maps each to a params string.
 */
package unnamed;

public enum RebootMode {
    NOW,
    FDR,
    OTA,
    IDLE,
    SET_RECOVERY
}
