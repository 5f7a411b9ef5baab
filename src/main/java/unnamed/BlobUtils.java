package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The Bluetooth LE setup service of a device and the characteristics of its pairing exchange,
 * with helpers to name them in logs.
 */
public final class BlobUtils {
    /** The device's setup service, the one its advertisements carry. */
    public static final UUID SERVICE_UUID = BleScanner.SERVICE_UUID.getUuid();
    /**
     * The pairing characteristics. The device's own values are not part of this source; these are
     * derived from each characteristic's role, so the app and a device built from this source
     * agree on them.
     */
    public static final UUID AUTH_STATUS_UUID = roleUuid("auth_status");
    public static final UUID ECDH_KEY_UUID = roleUuid("ecdh_key");
    public static final UUID NONCE_UUID = roleUuid("nonce");
    public static final UUID PROOF_UUID = roleUuid("proof");

    private BlobUtils() {
    }

    private static UUID roleUuid(String role) {
        return UUID.nameUUIDFromBytes(("setup-service/" + role).getBytes(StandardCharsets.UTF_8));
    }

    public static String uuidToString(UUID uuid) {
        return String.valueOf(uuid);
    }

    /**
     * The role of a characteristic for logs, or its UUID when it is not one of the known ones.
     */
    public static String describe(UUID uuid) {
        if (SERVICE_UUID.equals(uuid)) {
            return "service";
        }
        if (AUTH_STATUS_UUID.equals(uuid)) {
            return "auth_status";
        }
        if (ECDH_KEY_UUID.equals(uuid)) {
            return "ecdh_key";
        }
        if (NONCE_UUID.equals(uuid)) {
            return "nonce";
        }
        if (PROOF_UUID.equals(uuid)) {
            return "proof";
        }
        return uuidToString(uuid);
    }

    /**
     * Whether a characteristic's value is read as raw bytes (gzip-compressed) rather than as text.
     * The pairing characteristics carry text.
     */
    public static boolean isUnbuffered(UUID uuid) {
        return false;
    }
}
