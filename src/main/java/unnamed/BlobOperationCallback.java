package unnamed;

/**
 * Callbacks for the outcome of a blob operation.
 */
public interface BlobOperationCallback {
  /** Called to retry the operation. */
  void onRetry();

  /** Notify a failure to transmit the data. */
  void onFailure();

  /** The data was written; handled like onRetry, which reports the step done. */
  default void onWritten() {
    onRetry();
  }
}
