/*
 * Checks the peer's proof reply. Message 0 compares the received bytes with the proof expected
 * over the app nonce. A match starts step 4, and a mismatch ends the session. Message 1, a failed
 * read, also ends it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;

final class ProofHandler extends Handler {
    final byte[] expectedProof;
    final PairingSession owner;

    public ProofHandler(PairingSession session, Looper looper, byte[] expectedProof) {
        super(looper);
        this.owner = session;
        this.expectedProof = expectedProof;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The bytes must be equal in length and content. A null reply never matches a
                // non-null expected proof.
                if (Arrays.equals((byte[]) message.obj, this.expectedProof)) {
                    this.owner.sendStep(4);
                    return;
                } else {
                    Log2.log(PairingSession.LOGGER.atError(), "Proof invalid", (char) 923);
                    this.owner.complete(false);
                    return;
                }
            case 1:
                Log2.log(PairingSession.LOGGER.atError(), "Proof invalid", (char) 924);
                this.owner.complete(false);
                return;
            default:
                PairingSession.LOGGER.atError().withSiteId(922).log("Unknown message type %d", message.what);
                return;
        }
    }
}
