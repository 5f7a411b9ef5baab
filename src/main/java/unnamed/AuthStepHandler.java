/*
 * Takes the auth status read for one handshake step and either starts the next exchange or ends
 * the session. Message 0 carries the bytes that were read. Step 1 starts the ECDH key exchange.
 * Status 3 at step 2 starts the nonce exchange. Status 5 at step 3 starts the proof exchange.
 * Status 6 at step 4 ends the session with success. Each exchange passes a value to a DrmSession
 * on the session queue. Its result handler then starts a BootstrapEventLogger whose handler takes
 * the peer's reply. Any other status and step pair, and message 1, calls complete(false).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.security.KeyPair;
import java.util.ArrayList;

/*
   Advances the pairing handshake according to the auth status read for the given step.
 */
final class AuthStepHandler extends Handler {
    /**
     * Session whose nonces, shared secret, identity and queue the steps read and write, and whose
     * complete() ends the handshake.
     */
    final PairingSession owner;
    /**
     * Step this read belongs to. Steps 2 to 4 must match a specific status byte. Step 1 ignores
     * the status.
     */
    final int step;

    public AuthStepHandler(PairingSession pairingSession, Looper looper, int step) {
        super(looper);
        this.owner = pairingSession;
        this.step = step;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                PairingSession.LOGGER.getClass();
                byte[] value = (byte[]) message.obj;
                int step = this.step;
                // At step 1 the status value is never inspected, so any value, even an empty one,
                // starts the ECDH exchange.
                if (step == 1) {
                    PairingSession pairingSession = this.owner;
                    try {
                        // A fresh key pair is made for each exchange. EcdhHandler keeps it to
                        // combine with the peer's public key when that arrives.
                        KeyPair keyPair = CryptoUtils.generateKeyPair();
                        BootstrapEventLogger sender = new BootstrapEventLogger(new EcdhHandler(pairingSession, Looper.getMainLooper(), keyPair), BlobUtils.ECDH_KEY_UUID);
                        new DrmSession(new EcdhResultHandler(pairingSession, Looper.getMainLooper(), sender, null, null), BlobUtils.ECDH_KEY_UUID, CryptoUtils.encodePublicKey(keyPair.getPublic()), 0L).requestKeys(pairingSession.queue);
                        return;
                    } catch (ConfigurationException e) {
                        Log2.logWithCause(PairingSession.LOGGER.atError(), "Exception exchanging ECDH key", (char) 928, e);
                        // If making or encoding the key fails, the session ends unsuccessfully
                        // before anything is queued.
                        pairingSession.complete(false);
                        return;
                    }
                }
                // An empty value only logs here and falls through. The same check repeats twice
                // below, so an empty value gives three warnings, then "Previous state unexpected"
                // and complete(false).
                if (value.length <= 0) {
                    Log2.log(PairingSession.LOGGER.atWarning(), "Invalid value length for auth status", (char) 936);
                } else if (value[0] == 3 && step == 2) {
                    PairingSession pairingSession2 = this.owner;
                    byte[] nonce = CryptoUtils.randomBytes(16);
                    // Stored on the session because step 3 builds the expected peer proof from it.
                    // NonceHandler also keeps its own copy so it can reject an identical AP nonce.
                    pairingSession2.appNonce = nonce;
                    BootstrapEventLogger sender2 = new BootstrapEventLogger(new NonceHandler(pairingSession2, Looper.getMainLooper(), nonce), BlobUtils.NONCE_UUID);
                    new DrmSession(new NonceResultHandler(pairingSession2, Looper.getMainLooper(), sender2, null, null), BlobUtils.NONCE_UUID, nonce, 0L).requestKeys(pairingSession2.queue);
                    return;
                }
                PairingSession pairingSession3 = this.owner;
                if (value.length <= 0) {
                    Log2.log(PairingSession.LOGGER.atWarning(), "Invalid value length for auth status", (char) 934);
                } else if (value[0] == 5 && this.step == 3) {
                    // Each list holds at most one nonce. A null nonce gives an empty list rather
                    // than a null entry.
                    ArrayList apNonces = new ArrayList();
                    if (pairingSession3.apNonce != null) {
                        apNonces.add(pairingSession3.apNonce);
                    }
                    ArrayList appNonces = new ArrayList();
                    if (pairingSession3.appNonce != null) {
                        appNonces.add(pairingSession3.appNonce);
                    }
                    try {
                        // Uses the same derivation as the encryption key in EcdhHandler, but with
                        // the label AUTHENTICATION. So both keys come from one shared secret and
                        // one identity.
                        byte[] authKey = CryptoUtils.deriveKey(pairingSession3.sharedSecret, pairingSession3.identity.getBytes(PairingSession.ASCII_CHARSET), "AUTHENTICATION".getBytes(PairingSession.ASCII_CHARSET));
                        // The proof sent is built from the AP nonce. The proof expected back is
                        // built from the app nonce. ProofHandler compares the reply with
                        // expectedProof byte for byte.
                        byte[] proof = CryptoUtils.computeProof(authKey, apNonces);
                        byte[] expectedProof = CryptoUtils.computeProof(authKey, appNonces);
                        BootstrapEventLogger sender3 = new BootstrapEventLogger(new ProofHandler(pairingSession3, Looper.getMainLooper(), expectedProof), BlobUtils.PROOF_UUID);
                        new DrmSession(new ProofResultHandler(pairingSession3, Looper.getMainLooper(), sender3, null, null), BlobUtils.PROOF_UUID, proof, 0L).requestKeys(pairingSession3.queue);
                        return;
                    } catch (ConfigurationException e) {
                        Log2.logWithCause(PairingSession.LOGGER.atError(), "Exception exchanging proof", (char) 929, e);
                        pairingSession3.complete(false);
                        return;
                    }
                }
                PairingSession pairingSession4 = this.owner;
                if (value.length <= 0) {
                    Log2.log(PairingSession.LOGGER.atWarning(), "Invalid value length for auth status", (char) 935);
                } else if (value[0] == 6 && this.step == 4) {
                    pairingSession4.complete(true);
                    return;
                }
                // Reached for any mismatch between the status byte and the step.
                Log2.log(PairingSession.LOGGER.atError(), "Previous state unexpected.", (char) 909);
                this.owner.complete(false);
                return;
            }
            // The status read itself failed.
            case 1:
                this.owner.complete(false);
                return;
            // Unknown codes are only logged, and the session is left without a completion call.
            default:
                ((LogBuilder) PairingSession.LOGGER.atError().withSiteId(907)).log("Unknown message type %d", message.what);
                return;
        }
    }
}
