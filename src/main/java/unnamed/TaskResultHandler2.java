/*
 * OnCompleteListener whose reaction to a finished task depends on an integer kind, and the
 * target's type must match it. Kind 0 needs a DeviceManager2, kind 1 a ResultCallback, and any
 * other kind a ResultForwarder whose handler receives the task unchanged.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import android.os.Bundle;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Optional;

public final class TaskResultHandler2 implements OnCompleteListener {
  private final int kind;

  public final Object target;

  public TaskResultHandler2(DeviceManager2 deviceManager, int kind) {
    this.kind = kind;
    target = deviceManager;
  }

  public TaskResultHandler2(ResultForwarder deviceScanner, int kind) {
    this.kind = kind;
    target = deviceScanner;
  }

  public TaskResultHandler2(ResultCallback statusCallback, int kind) {
    this.kind = kind;
    target = statusCallback;
  }

  @Override
  public final void onComplete(Task task) {
    switch (kind) {
      case 0:
        {
          DeviceManager2 target = (DeviceManager2) this.target;
          if (task.isSuccessful()) {
            // Bundle.getBoolean gives false when the key is absent, so a success without the key
            // stores Optional.of(false).
            target.wifiEnabled =
                Optional.of(((Bundle) task.getResult()).getBoolean("SETTINGS_RELAY_CASTING_ENABLED"));
          } else {
            Log2.logWarning(
                DeviceManager2.LOG.atWarning(), "ReadCastSettings failed", '\u0084');
          }
          // This runs on both success and failure; the tracker is set only if it is not already
          // done.
          target.reconnectAll();
          if (!target.tracker.isDone()) {
            target.tracker.set(true);
          }

          return;
        }

      case 1:
        {
          ResultCallback target = (ResultCallback) this.target;
          Logger2 logger = DeviceRecord.LOGGER;
          if (!task.isSuccessful()) {
            ((LogBuilder) ((LogBuilder) DeviceRecord.LOGGER.atWarning())
                  .atLine(51))
                  .log("Sending message failed: %s", task.getException().getMessage());
          }

          int statuscode;
          // The task outcome is turned into a Status code for the callback: 0 for success, 13
          // otherwise.
          if(task.isSuccessful()) statuscode = 0;
          else statuscode = 13;


          target.onResult(new Status(statuscode));

          return;
        }

      // Kind 2 and every other kind above 1 take the same path.
      case 2:
          ((ResultForwarder) this.target).handler.onComplete(task);
          return;

      default:
          ((ResultForwarder) this.target).handler.onComplete(task);
          return;
    }

  }


}
