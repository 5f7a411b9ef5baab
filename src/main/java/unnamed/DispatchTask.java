/*
 * Carries one unit of work for a connection's executor, in one of two modes fixed at construction.
 * The request constructor fills the connection, event, tag, deadline, cancel flag, request and
 * callback, and leaves flushed null. The flush constructor leaves all of those null and holds only
 * the future. run checks flushed first: a flush completes its future, and otherwise the request
 * fields are wrapped in a CallbackEvent and posted under the connection's executorTag.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    public final DeviceConnection connection;
    public final DeviceRequest request;
    public final ResultListener2 callback;
    public final SetupEvent event;
    public final String tag;
    public final long deadline;
    /**
     * This shared cancel flag is handed on to the CallbackEvent; run passes it along without
     * reading it.
     */
    public final AtomicBoolean cancelled;
    /** Set for a flush of a listener dispatcher: completed once the dispatcher's executor runs it. */
    private final SettableFuture flushed;

    public DispatchTask(DeviceConnection connection, SetupEvent eventType, String tag, long deadline, AtomicBoolean cancelled, DeviceRequest request, ResultListener2 callback) {
        this.connection = connection;
        this.event = eventType;
        this.tag = tag;
        this.deadline = deadline;
        this.cancelled = cancelled;
        this.request = request;
        this.callback = callback;
        this.flushed = null;
    }

    /**
     * Posted on the dispatcher's executor: it completes the future (with no value) once the work
     * queued before it has run.
     */
    public DispatchTask(ListenersHolder.Dispatcher dispatcher, SettableFuture flushed) {
        this.connection = null;
        this.event = null;
        this.tag = null;
        this.deadline = 0L;
        this.cancelled = null;
        this.request = null;
        this.callback = null;
        this.flushed = flushed;
    }

    @Override
    public final void run() {
        if (flushed != null) {
            flushed.set(null);
            return;
        }
        DeviceConnection connection = this.connection;
        SetupEvent event = this.event;
        long deadline = this.deadline;
        AtomicBoolean cancelled = this.cancelled;
        DeviceRequest request = this.request;
        ResultListener2 callback = this.callback;
        CallbackEvent callbackEvent = new CallbackEvent(connection, event, deadline, cancelled, request, callback);
        // useDelay picks postDelayed with the connection's delay; otherwise the event is posted at
        // once.
        if (connection.useDelay) {
            connection.executor.postDelayed(connection.executorTag, connection.delay, callbackEvent);
        } else {
            connection.executor.post(connection.executorTag, callbackEvent);
        }
    }
}
