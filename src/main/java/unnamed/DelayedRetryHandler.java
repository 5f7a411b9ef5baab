/*
 * Turns blob operation outcomes into Handler messages. A retry, and through the interface default
 * also a completed write, posts message 0 after the owner's startTimeMillis delay, while a failure
 * posts message 1 at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/** A handler for delayed retries. */
final class DelayedRetryHandler implements BlobOperationCallback {
  final DrmSession owner;
  final Handler handler;

  @Override
  public final void onRetry() {
    Message message = handler.obtainMessage(0);
    handler.sendMessageDelayed(message, owner.startTimeMillis);
  }

  @Override
  public final void onFailure() {
    handler.obtainMessage(1).sendToTarget();
  }

  public DelayedRetryHandler(DrmSession owner, Handler handler) {
    this.owner = owner;
    this.handler = handler;
  }
}
