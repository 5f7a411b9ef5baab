/*
 * Holds the state shared by the handshake handlers: identity, both nonces, the shared secret, the
 * encryption key and the connection queue. sendStep(n) reads the auth status and hands it to an
 * AuthStepHandler for step n. complete() clears busy and reports to pendingCallback. On success it
 * copies encryptionKey into the setup connection's params and calls onResult(null). On failure it
 * calls failConnection.
 */
package unnamed;

import android.os.Looper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public final class PairingSession {
    public static final Logger2 LOGGER = Logger2.forName("drj");
    public static final Charset ASCII_CHARSET = StandardCharsets.US_ASCII;
    public String identity;
    public byte[] apNonce;
    public byte[] appNonce;
    public final BleConnection queue;
    public boolean busy = false;
    public byte[] sharedSecret;
    /**
     * Must be set before complete() runs, which reads it on both paths.
     */
    public Pair2 pendingCallback;
    public byte[] encryptionKey = null;

    public PairingSession(BleConnection queue) {
        this.queue = queue;
    }

    public final void sendStep(int step) {
        new BootstrapEventLogger(new AuthStepHandler(this, Looper.getMainLooper(), step), BlobUtils.AUTH_STATUS_UUID).start(this.queue);
    }

    static byte[] deriveWriteKey(byte[] secret, UUID uuid) throws ConfigurationException {
        // The info bytes are the UUID text in upper case plus W. For example, a UUID printing as
        // 1a2b… becomes 1A2B…W.
        byte[] bytes = uuid.toString().toUpperCase(Locale.US).concat("W").getBytes(ASCII_CHARSET);
        return CryptoUtils.deriveKey(secret, bytes, "WRITE_ENCRYPTION_KEY".getBytes(ASCII_CHARSET));
    }

    public final void complete(boolean success) {
        this.busy = false;
        if (success) {
            Pair2 pair = this.pendingCallback;
            ((BleSetupConnection) pair.first).params.encryptionKey = this.encryptionKey;
            ((ResultCallback6) pair.second).onResult(null);
        } else {
            Pair2 pair = this.pendingCallback;
            ((BleSetupConnection) pair.first).failConnection((ResultCallback6) pair.second);
        }
    }
}
