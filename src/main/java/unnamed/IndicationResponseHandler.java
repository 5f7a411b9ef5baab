package unnamed;

/**
 * What a device request does with its outcome (the handler DeviceConnection.sendRequest/request
 * take). When the device answered OK, {@link #execute()} runs: the base reports a bare success to
 * the callback; subclasses read the request's result first and deliver that, or chain a further
 * request. Failures and cancellation reach the callback as an error. The callback is always called
 * on the main thread.
 */
public class IndicationResponseHandler implements ResultListener2 {
    public final DeviceConnection connection;
    /** The request this handles, when the caller names it (null otherwise). */
    public final RequestType requestType;
    public final ResultCallback6 callback;

    public IndicationResponseHandler(DeviceConnection connection, ResultCallback6 callback) {
        this(connection, null, callback);
    }

    public IndicationResponseHandler(DeviceConnection connection, RequestType requestType, ResultCallback6 callback) {
        this.connection = connection;
        this.requestType = requestType;
        this.callback = callback;
    }

    /** Called after the request succeeded. */
    public void execute() {
        deliver(null);
    }

    @Override
    public final void onSuccess() {
        execute();
    }

    @Override
    public void onError(ResultCode code) {
        ResultCallback6 callback = this.callback;
        Scheduler.post(() -> callback.onError(code));
    }

    @Override
    public final void onCancelled() {
        onError(ResultCode.CANCELLED);
    }

    /** Hands the result of the request to the callback. */
    public final void deliver(Object result) {
        ResultCallback6 callback = this.callback;
        Scheduler.post(() -> callback.onResult(result));
    }
}
