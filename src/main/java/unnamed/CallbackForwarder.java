/*
 * Adapts BlobOperationCallback to one of three targets, chosen by kind. Kind 0 is a PlacesHelper
 * whose first element is a Handler. Kind 1 is a CharacteristicOperation. Any other kind is a
 * CodedResult whose value is a Handler. For kind 1, onRetry queues a read of the operation's
 * characteristic instead of posting a message, so a successful write there is followed by a read.
 */
package unnamed;

import android.os.Handler;

/*
   Forwards operation results as handler messages: 0 on success, 1 on failure.
 */
final class CallbackForwarder implements BlobOperationCallback {
    /**
     * Must match the constructor used. For example, a CodedResult built with kind 1 would be cast
     * to CharacteristicOperation and throw ClassCastException.
     */
    private final int kind;
    final Object target;

    public CallbackForwarder(CharacteristicOperation operation, int kind) {
        this.kind = kind;
        this.target = operation;
    }

    public CallbackForwarder(CodedResult result, int kind) {
        this.kind = kind;
        this.target = result;
    }

    /**
     * The two byte arrays are accepted but not kept.
     */
    public CallbackForwarder(PlacesHelper helper, int kind, byte[] uuid_array, byte[] array) {
        this.kind = kind;
        this.target = helper;
    }

    @Override
    public final void onFailure() {
        switch (kind) {
            case 0:
                ((Handler) ((PlacesHelper) target).first).obtainMessage(1).sendToTarget();
                return;
            case 1:
                ((CharacteristicOperation) target).callbackHandler.obtainMessage(1).sendToTarget();
                return;
            default:
                ((Handler) ((CodedResult) target).value).obtainMessage(1).sendToTarget();
                return;
        }
    }

    @Override
    public final void onRetry() {
        switch (kind) {
            case 0:
                ((Handler) ((PlacesHelper) target).first).obtainMessage(0).sendToTarget();
                return;
            case 1:
                CharacteristicOperation characteristicOperation = (CharacteristicOperation) target;
                // The read result goes to a BlobReadCallback tied to the same operation, built
                // with 1.
                characteristicOperation.queue.enqueueRequest(new BlobReadRequest(characteristicOperation.characteristicUuid, new BlobReadCallback(characteristicOperation, 1)));
                return;
            default:
                ((Handler) ((CodedResult) target).value).obtainMessage(0).sendToTarget();
                return;
        }
    }
}
