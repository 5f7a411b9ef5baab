/*
 * Once the request succeeds, hands the certificate stored in the request's device info to the
 * result callback through deliver.
 */
package unnamed;

final class AxRequestTask extends IndicationResponseHandler {
    final CertRequest request;

    public AxRequestTask(DeviceConnection connection, RequestType requestType, ResultCallback6 resultCallback, CertRequest request) {
        super(connection, requestType, resultCallback);
        this.request = request;
    }

    @Override
    public final void execute() {
        this.deliver(this.request.info.certificate);
    }
}
