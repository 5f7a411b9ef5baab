/*
 * Handles the answer to a certificate request. It copies the returned device id and mode onto the
 * connection. When a nonce was sent and the signed data echoes a different one, it drops both the
 * signed data and the certificate. It then either delivers the device info or chains a
 * supported-time-zones request whose TimeZoneFetchTask carries that info forward. A
 * CERTIFICATE_MISSING error runs the same success path with whatever info is present.
 */
package unnamed;

final class CertFetchTask extends IndicationResponseHandler {
    final DeviceConnection client;
    final CertRequest request;
    final String nonce;
    final boolean fetchTimeZones;
    final long timeout;
    final ResultCallback6 callback;

    public CertFetchTask(DeviceConnection connection, RequestType requestType, ResultCallback6 resultCallback, CertRequest request, String nonce, boolean fetchTimeZones, long timeout, ResultCallback6 callback) {
        super(connection, requestType, resultCallback);
        this.client = connection;
        this.request = request;
        this.nonce = nonce;
        this.fetchTimeZones = fetchTimeZones;
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        DeviceInfo device = this.request.info;
        this.client.setDeviceId(device.deviceId);
        this.client.mode = device.mode;
        BinaryPayload payload = device.signedData;
        // The sent nonce is compared with the payload's mimeType field. With no nonce or no signed
        // data the check is skipped and the certs are kept.
        if(this.nonce != null && (payload != null) && !this.nonce.equals(payload.mimeType)) {
            Log2.log(DeviceConnection.log.getTag(), "Response\'s nonce does not match the requested nonce, invalidating certs", '\u0479');
            device.signedData = null;
            device.certificate = null;
        }

        // In this branch deliver is not called here; the chained time-zone task receives the
        // device info and the callback instead.
        if(this.fetchTimeZones) {
            DeviceConnection client = this.client;
            long timeout = this.timeout;
            ResultCallback6 callback = this.callback;
            SupportedTimezonesRequest request = new SupportedTimezonesRequest(client.getTimezones());
            ResultListener2 listener = client.resultListener;
            TimeZoneFetchTask task = new TimeZoneFetchTask(client, callback, device, request, timeout, callback);
            client.request(RequestType.GET_SUPPORTED_TIME_ZONES, "getSupportedTimeZones", timeout, request, listener, task);
            return;
        }

        this.deliver(device);
    }

    @Override
    public final void onError(ResultCode code) {
        // Other error codes go to the base handler unchanged.
        if(code == ResultCode.CERTIFICATE_MISSING) {
            Log2.log(DeviceConnection.log.getTag(), "Response is missing the certificate", '\u047a');
            this.execute();
            return;
        }

        super.onError(code);
    }
}
