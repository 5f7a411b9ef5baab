/*
 * On success it delivers nothing itself. Instead it schedules a DeferredTask of kind 6 for the
 * stored request id on the main thread one second later, handing the stored callback along.
 */
package unnamed;

final class DelayedPostTask extends IndicationResponseHandler {
    final DeviceConnection client;
    final long requestId;
    final ResultCallback6 callback;

    public DelayedPostTask(DeviceConnection connection, ResultCallback6 resultCallback, long requestId, ResultCallback6 callback) {
        super(connection, resultCallback);
        this.client = connection;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        DeviceConnection client = this.client;
        long requestId = this.requestId;
        MainThread.postDelayed(new DeferredTask(client, requestId, this.callback, 6), 1000L);
    }
}
