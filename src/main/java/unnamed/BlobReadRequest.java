package unnamed;

import java.util.UUID;

/** A GATT task that reads data from a GATT characteristic. */
public final class BlobReadRequest extends GattTask {
  public final UUID uuid;
  public final ChunkListener callback;

  /** Creates a new read request. */
  public BlobReadRequest(UUID uuid, ChunkListener callback) {
    super(0, ("read(" + BlobUtils.uuidToString(uuid) + ")"));
    this.uuid = uuid;
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onComplete();
  }
}
