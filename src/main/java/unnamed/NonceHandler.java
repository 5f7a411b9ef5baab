/*
 * Handles the peer's nonce reply. Message 0 stores the received bytes as apNonce. It fails the
 * handshake if they equal the nonce this side sent, and otherwise starts step 3. Message 1 ends
 * the session unsuccessfully.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;

final class NonceHandler extends Handler {
    final byte[] nonce;
    final PairingSession owner;

    public NonceHandler(PairingSession session, Looper looper, byte[] nonce) {
        super(looper);
        this.owner = session;
        this.nonce = nonce;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Stored before the comparison, so even a rejected nonce remains on the session.
                this.owner.apNonce = (byte[]) message.obj;
                // Arrays.equals is also true when both are null.
                if (Arrays.equals(this.nonce, this.owner.apNonce)) {
                    Log2.log(PairingSession.LOGGER.atError(), "AP nonce same as app nonce", (char) 917);
                    this.owner.complete(false);
                    return;
                }
                this.owner.sendStep(3);
                return;
            case 1:
                Log2.log(PairingSession.LOGGER.atError(), "Failed to perform nonce exchange.", (char) 918);
                this.owner.complete(false);
                return;
            default:
                PairingSession.LOGGER.atError().withSiteId((char) 916).log("Unknown message type %d", message.what);
                return;
        }
    }
}
