package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key exchange of the Bluetooth pairing: an ECDH (P-256) key pair whose public key travels as
 * an uncompressed point, the shared secret, keys derived from it with HKDF-SHA256 (salt = the
 * device identity, info = the key's purpose), HMAC-SHA256 proofs over nonces, and random nonces.
 */
public final class CryptoUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtils() {
    }

    public static KeyPair generateKeyPair() throws ConfigurationException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"), RANDOM);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new ConfigurationException("Cannot generate an ECDH key pair", e);
        }
    }

    /** The public key as an uncompressed point: 0x04, then X and Y, 32 bytes each. */
    public static byte[] encodePublicKey(PublicKey publicKey) {
        ECPoint point = ((ECPublicKey) publicKey).getW();
        byte[] encoded = new byte[65];
        encoded[0] = 4;
        copyCoordinate(point.getAffineX(), encoded, 1);
        copyCoordinate(point.getAffineY(), encoded, 33);
        return encoded;
    }

    private static void copyCoordinate(BigInteger value, byte[] target, int offset) {
        byte[] bytes = value.toByteArray();
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, target, offset + 32 - length, length);
    }

    /** The ECDH secret of our key pair and the peer's uncompressed public point. */
    public static byte[] computeSharedSecret(KeyPair keyPair, byte[] peerPublicKey) throws ConfigurationException {
        try {
            if (peerPublicKey == null || peerPublicKey.length != 65 || peerPublicKey[0] != 4) {
                throw new ConfigurationException("Malformed peer public key");
            }
            ECParameterSpec params = ((ECPublicKey) keyPair.getPublic()).getParams();
            ECPoint point = new ECPoint(new BigInteger(1, Arrays.copyOfRange(peerPublicKey, 1, 33)),
                    new BigInteger(1, Arrays.copyOfRange(peerPublicKey, 33, 65)));
            PublicKey peer = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(point, params));
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(keyPair.getPrivate());
            agreement.doPhase(peer, true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw new ConfigurationException("Cannot compute the shared secret", e);
        }
    }

    /** A 32-byte key derived with HKDF-SHA256 from the secret, the salt and the purpose. */
    public static byte[] deriveKey(byte[] secret, byte[] salt, byte[] info) throws ConfigurationException {
        try {
            byte[] pseudoRandomKey = hmac(salt, secret);
            byte[] input = Arrays.copyOf(info, info.length + 1);
            input[info.length] = 1;
            return hmac(pseudoRandomKey, input);
        } catch (GeneralSecurityException e) {
            throw new ConfigurationException("Cannot derive a key", e);
        }
    }

    /** HMAC-SHA256 over the nonces, in order. */
    public static byte[] computeProof(byte[] key, List nonces) throws ConfigurationException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (Object nonce : nonces) {
                mac.update((byte[]) nonce);
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new ConfigurationException("Cannot compute the proof", e);
        }
    }

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static byte[] hmac(byte[] key, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[32] : key, "HmacSHA256"));
        return mac.doFinal(data);
    }
}
