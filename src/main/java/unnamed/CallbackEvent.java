package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one device request on the connection's request thread and reports the outcome to its
 * callback on the main thread: cancelled, timed out (past the deadline, in elapsed realtime), or
 * the request's result code. The optional event is logged with the result as its status.
 */
public final class CallbackEvent implements Runnable {
    private final DeviceConnection connection;
    private final SetupEvent event;
    private final long deadline;
    private final AtomicBoolean cancelled;
    private final DeviceRequest request;
    private final ResultListener2 callback;

    public CallbackEvent(DeviceConnection connection, SetupEvent event, long deadline, AtomicBoolean cancelled,
            DeviceRequest request, ResultListener2 callback) {
        this.connection = connection;
        this.event = event;
        this.deadline = deadline;
        this.cancelled = cancelled;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (cancelled.get()) {
            Scheduler.post(() -> callback.onCancelled());
            return;
        }
        final ResultCode code = SystemClock.elapsedRealtime() > deadline ? ResultCode.TIMEOUT : request.execute();
        if (event != null) {
            event.setStatus(code.ordinal() + 1);
            connection.metrics.logTimedEvent(event);
        }
        Scheduler.post(() -> {
            if (cancelled.get()) {
                callback.onCancelled();
            } else if (code == ResultCode.OK) {
                callback.onSuccess();
            } else {
                callback.onError(code);
            }
        });
    }
}
