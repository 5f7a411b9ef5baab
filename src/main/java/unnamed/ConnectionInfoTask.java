/*
 * Delivers the descriptor's two values as a DescriptorPair. When created in hotspot mode, a
 * WRONG_NETWORK error is reported as HOTSPOT_ERROR instead.
 */
package unnamed;

final class ConnectionInfoTask extends IndicationResponseHandler {
    final ConnectionDescriptor descriptor;
    final boolean hotspotMode;

    public ConnectionInfoTask(DeviceConnection connection, RequestType requestType, ResultCallback6 resultCallback, ConnectionDescriptor descriptor, boolean hotspotMode) {
        super(connection, requestType, resultCallback);
        this.descriptor = descriptor;
        this.hotspotMode = hotspotMode;
    }

    @Override
    public final void execute() {
        ConnectionDescriptor descriptor = this.descriptor;
        // The pair takes second before first, so the order is swapped relative to the descriptor's
        // fields.
        this.deliver(new DescriptorPair(descriptor.second, descriptor.first));
    }

    @Override
    public final void onError(ResultCode code) {
        if(this.hotspotMode && code == ResultCode.WRONG_NETWORK) {
            code = ResultCode.HOTSPOT_ERROR;
        }

        super.onError(code);
    }
}
