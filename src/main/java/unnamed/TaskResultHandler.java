/*
 * Logs the outcome of a completed Play services Task, using a kind fixed at construction, one per
 * shared constant. Kind 0 reads the Status message on success and logs a severe entry with the
 * exception on failure. Kind 1 logs the exception message on failure. Every other kind logs the
 * whole task on failure. Kinds 1 and 2 log nothing on success.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.Status;

public final class TaskResultHandler implements OnCompleteListener {
    public static final TaskResultHandler LOG_FAILURE = new TaskResultHandler(2);
    public static final TaskResultHandler SEND_MESSAGE = new TaskResultHandler(1);
    public static final TaskResultHandler LEAVE_APPLICATION = new TaskResultHandler(0);

    private final int kind;

    @Override
    public final void onComplete(Task result) {
        switch (this.kind) {
            case 0:
                // Leaving application
                Logger2 logger = DeviceRecord.LOGGER;
                if (result.isSuccessful()) {
                    // getResult() is reached only after isSuccessful() is true, where it returns
                    // the result instead of throwing.
                    Status status = (Status) result.getResult();
                    String msg = status.getStatusMessage();
                } else {
                    LogBuilder log = DeviceRecord.LOGGER.atSevere();
                    Exception ex = result.getException();
                    Log2.logException(log, "Leaving application has exception: %s", result.getException().getMessage(), '4', ex);
                }
                return;
            case 1:
                // Send message
                Logger2 logger2 = DeviceRecord.LOGGER;
                if (!result.isSuccessful()) {
                    LogBuilder record = (LogBuilder) ((LogBuilder) DeviceRecord.LOGGER.atSevere()).withSite(50);
                    String msg2 = result.getException().getMessage();
                    record.log("Sending message failed: %s", msg2);
                }
                return;
            default:
                // Log failure
                if (!result.isSuccessful()) {
                    LogBuilder record2 = (LogBuilder) ((LogBuilder) CastSession.LOGGER.atSevere()).withSite(155);
                    // Formats the Task object itself, not its exception message.
                    record2.log("Sending message failed: %s", result);
                }
                return;
        }
    }

    private TaskResultHandler(int kind) {
        this.kind = kind;
    }
}
