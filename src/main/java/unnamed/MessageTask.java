/*
 * Once the request completes, delivers the settings carried in the SetNightModeRequest body to the
 * result callback.
 */
package unnamed;

public final class MessageTask extends IndicationResponseHandler {
    final SetNightModeRequest body;

    public MessageTask(DeviceConnection connection, RequestType requestType, ResultCallback6 resultCallback, SetNightModeRequest body) {
        super(connection, requestType, resultCallback);
        this.body = body;
    }

    @Override
    public final void execute() {
        this.deliver(this.body.settings);
    }
}
