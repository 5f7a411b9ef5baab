/*
 * Wraps another BaseCallback for one route. Each connection event first posts a
 * CastConnectionResult to the record's connectionState and then forwards the same call to the
 * delegate. Status 2 marks connected, 1 suspended and 3 failed; a failure also carries the error
 * code and is logged with the route's device name and appDeviceId.
 */
package unnamed;

final class DeviceConnectionCallback extends BaseCallback {
    final DeviceRecord record;
    final CastRoute route;
    final BaseCallback delegate;

    /**
     * The two marker arrays are not stored.
     */
    public DeviceConnectionCallback(DeviceRecord deviceRecord, CastRoute castRoute, BaseCallback baseCallback, byte[] firstMarker, byte[] secondMarker) {
        super();
        this.record = deviceRecord;
        this.route = castRoute;
        this.delegate = baseCallback;
    }

    @Override
    public final void onConnected() {
        Logger2 loggerFactory = DeviceRecord.logger;
        this.route.getDeviceName();
        this.record.connectionState.postValue(CastConnectionResult.ofStatus(2));
        this.delegate.onConnected();
    }

    @Override
    public final void onConnectionFailed(int errorCode) {
        // The error code goes into both the log line and the posted result, so observers of
        // connectionState see the same code the delegate gets.
        DeviceRecord.logger.atError().withLogSite(42).log("onConnectionFailed for device name: %s, appDeviceId: %s, with error code: %d.", this.route.getDeviceName(), this.route.appDeviceId, errorCode);
        this.record.connectionState.postValue(new CastConnectionResult(3, errorCode));
        this.delegate.onConnectionFailed(errorCode);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        Logger2 loggerFactory = DeviceRecord.logger;
        this.route.getDeviceName();
        this.record.connectionState.postValue(CastConnectionResult.ofStatus(1));
        this.delegate.onConnectionSuspended(cause);
    }
}
