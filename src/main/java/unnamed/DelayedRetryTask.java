/*
 * On success, posts a DeferredTask of kind 8 to the main thread after four seconds. Unlike the
 * other delayed tasks, it passes this task rather than the connection as the first argument.
 */
package unnamed;

public final class DelayedRetryTask extends IndicationResponseHandler {
    public final DeviceConnection client;
    final long requestId;
    final ResultCallback6 callback;

    public DelayedRetryTask(DeviceConnection connection, ResultCallback6 resultCallback, long requestId, ResultCallback6 callback) {
        super(connection, resultCallback);
        this.client = connection;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        MainThread.postDelayed(new DeferredTask(this, this.requestId, this.callback, 8), 4000L);
    }
}
