package unnamed;

import java.util.UUID;

/** A GATT task that writes data to a GATT characteristic. */
public final class BlobWriteRequest extends GattTask {
  public final UUID uuid;
  public final BlobOperationCallback callback;
  public final byte[] data;

  /**
   * Creates a new write request.
   *
   * @param uuid which gatt id does this belong to
   */
  public BlobWriteRequest(UUID uuid, BlobOperationCallback callback, byte[] data) {
    super(1, ("write(" + BlobUtils.uuidToString(uuid) + ")"));
    this.uuid = uuid;
    this.callback = callback;
    this.data = data;
  }

  @Override
  public final void run() {
    callback.onFailure();
  }
}
