package unnamed;

/**
 * Callbacks for the outcome of a blob operation.
 */
public interface BlobOperationCallback {
  /** Called to retry the operation. */
  void onRetry();

  /** Notify a failure to transmit the data. */
  void onFailure();
}
