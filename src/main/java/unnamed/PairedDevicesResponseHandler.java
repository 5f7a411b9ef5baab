package unnamed;

/** Hands the bonded devices that the request read (a list of BluetoothTarget) to the callback. */
public final class PairedDevicesResponseHandler extends IndicationResponseHandler {
    private final BondedDevicesRequest request;

    public PairedDevicesResponseHandler(DeviceConnection connection, ResultCallback6 callback, BondedDevicesRequest request) {
        super(connection, RequestType.GET_PAIRED_BLUETOOTH_DEVICES, callback);
        this.request = request;
    }

    @Override
    public final void execute() {
        deliver(request.devices);
    }
}
