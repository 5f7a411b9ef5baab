/*
 * Starts a command exchange on a BLE characteristic. start() resets command to 0 and creates a
 * text buffer unless BlobUtils marks the characteristic unbuffered. It then stores the connection
 * and queues a one-byte write of the command, addressed by serviceUuid. The write's
 * CallbackForwarder, of kind 1, queues a read of characteristicUuid on success. On failure it
 * posts message 1 to callbackHandler.
 */
package unnamed;

import android.os.Handler;

import java.util.UUID;

public final class CharacteristicOperation {

    public static final Logger2 LOGGER = Logger2.forName("drk");

    private final UUID serviceUuid;

    public final UUID characteristicUuid;

    public final boolean unbuffered;

    public final Handler callbackHandler;

    /**
     * Stays null for unbuffered characteristics.
     */
    public StringBuilder buffer;

    public byte command;

    /**
     * Set by start(). Calling sendRequest before start() with a non-null serviceUuid dereferences
     * a null queue.
     */
    public BleConnection queue;

    public byte[] value;

    public CharacteristicOperation(UUID serviceUuid, UUID characteristicUuid, Handler handler) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.callbackHandler = handler;
        this.unbuffered = BlobUtils.isUnbuffered(characteristicUuid);
    }

    public final void sendRequest() {
        byte[] payload = {this.command};
        UUID uuid = this.serviceUuid;
        // With a null serviceUuid nothing is queued, so no callback ever reaches callbackHandler.
        if (uuid != null) {
            this.queue.enqueueRequest(new BlobWriteRequest(uuid, new CallbackForwarder(this, 1), payload));
        }
    }

    public final void start(BleConnection queue) {
        this.command = (byte) 0;
        if (!this.unbuffered) {
            this.buffer = new StringBuilder();
        }
        this.queue = queue;
        sendRequest();
    }
}
