/*
 * Turns the peer's ECDH reply into session keys. On message 0 it combines the local key pair with
 * the peer's bytes into the shared secret. It then derives the encryption key using the identity
 * and the label ENCRYPTION, and moves to step 2. A derivation error or message 1 ends the session
 * unsuccessfully. Other codes are only logged.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.security.KeyPair;

final class EcdhHandler extends Handler {
    final KeyPair keyPair;
    final PairingSession owner;

    public EcdhHandler(PairingSession pairingSession, Looper looper, KeyPair keyPair) {
        super(looper);
        this.owner = pairingSession;
        this.keyPair = keyPair;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                try {
                    // Kept on the session because step 3 derives the authentication key from the
                    // same secret.
                    this.owner.sharedSecret = CryptoUtils.computeSharedSecret(this.keyPair, (byte[]) message.obj);
                    PairingSession pairingSession = this.owner;
                    // complete(true) later copies this key into the setup connection's params.
                    pairingSession.encryptionKey = CryptoUtils.deriveKey(pairingSession.sharedSecret, pairingSession.identity.getBytes(PairingSession.ASCII_CHARSET), "ENCRYPTION".getBytes(PairingSession.ASCII_CHARSET));
                    // Must run after both keys are stored, since the next steps depend on the
                    // shared secret.
                    this.owner.sendStep(2);
                    return;
                } catch (ConfigurationException e) {
                    Log2.logWithCause(PairingSession.LOGGER.atError(), "Exception generating encryption key", (char) 911, e);
                    this.owner.complete(false);
                    return;
                }
            case 1:
                Log2.log(PairingSession.LOGGER.atError(), "Failed to perform ECDH key exchange.", (char) 912);
                this.owner.complete(false);
                return;
            default:
                PairingSession.LOGGER.atError().withSiteId(910).log("Unknown message type %d", message.what);
                return;
        }
    }
}
