package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps its fields into a CallbackEvent and posts it to the connection's executor under the
 * connection's executor tag.
 */
public final class DispatchTask implements Runnable {
    public final DeviceConnection connection;
    public final DeviceRequest request;
    public final ResultListener2 callback;
    public final SetupEvent event;
    public final String tag;
    public final long deadline;
    public final AtomicBoolean cancelled;

    public DispatchTask(DeviceConnection connection, SetupEvent eventType, String tag, long deadline, AtomicBoolean cancelled, DeviceRequest request, ResultListener2 callback) {
        this.connection = connection;
        this.event = eventType;
        this.tag = tag;
        this.deadline = deadline;
        this.cancelled = cancelled;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeviceConnection connection = this.connection;
        SetupEvent event = this.event;
        long deadline = this.deadline;
        AtomicBoolean cancelled = this.cancelled;
        DeviceRequest request = this.request;
        ResultListener2 callback = this.callback;
        // A new CallbackEvent is built on every run from fields fixed at construction.
        CallbackEvent callbackEvent = new CallbackEvent(connection, event, deadline, cancelled, request, callback);
        // useDelay and delay are read when run executes, not when the task is created.
        if (connection.useDelay) {
            connection.executor.postDelayed(connection.executorTag, connection.delay, callbackEvent);
        } else {
            connection.executor.post(connection.executorTag, callbackEvent);
        }
    }
}
