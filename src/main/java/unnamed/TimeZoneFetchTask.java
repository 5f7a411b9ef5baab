package unnamed;

/**
 * Second step of a device-info fetch that asked for time zones (CertFetchTask): once the device
 * answered the supported-time-zones request, its list goes into the device info, which is then
 * delivered. A failure reaches the callback as an error, like any request.
 */
final class TimeZoneFetchTask extends IndicationResponseHandler {
    final DeviceInfo device;
    final SupportedTimezonesRequest request;
    final long timeout;
    final ResultCallback6 resultCallback;

    TimeZoneFetchTask(DeviceConnection connection, ResultCallback6 callback, DeviceInfo device, SupportedTimezonesRequest request, long timeout, ResultCallback6 resultCallback) {
        super(connection, RequestType.GET_SUPPORTED_TIME_ZONES, callback);
        this.device = device;
        this.request = request;
        this.timeout = timeout;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void execute() {
        device.timeZones = request.timezones;
        deliver(device);
    }
}
