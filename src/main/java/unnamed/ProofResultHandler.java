/*
 * Gets the outcome of passing this side's proof to the DrmSession. Success starts the prepared
 * reader on the session queue, so the peer's proof reaches ProofHandler. Failure ends the session.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ProofResultHandler extends Handler {
    final BootstrapEventLogger sender;
    final PairingSession owner;

    /**
     * The two byte arrays are ignored.
     */
    public ProofResultHandler(PairingSession session, Looper looper, BootstrapEventLogger sender, byte[] reserved1, byte[] reserved2) {
        super(looper);
        this.owner = session;
        this.sender = sender;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                PairingSession.LOGGER.getClass();
                this.sender.start(this.owner.queue);
                return;
            case 1:
                Log2.log(PairingSession.LOGGER.atError(), "Proof invalid.", (char) 927);
                this.owner.complete(false);
                return;
            default:
                PairingSession.LOGGER.atError().withSiteId(925).log("Unknown message type %d", message.what);
                return;
        }
    }
}
