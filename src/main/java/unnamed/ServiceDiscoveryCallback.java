/*
 * Service discovery failure handler. When kind is 0 it forwards the failure to the BleConnection's
 * own discoverer, if one is set, and then disconnects. For any other kind it reports a BLE
 * connection error with code 18 to a setup fragment.
 */
package unnamed;

public final class ServiceDiscoveryCallback implements ServiceDiscoverer
{
    private final int kind;
    final Object target;

    @Override
    public final void onFailure() {
        switch (kind) {
            case 0:
                final ServiceDiscoverer discoverer = ((BleConnection)target).discoverer;
                // A missing discoverer is skipped, but the disconnect still runs.
                if (discoverer != null) {
                    discoverer.onFailure();
                }
                ((BleConnection)target).disconnect();
                break;
            default:
                ((DeviceSetupFragment2)target).handleError(18, ResultCode.BLE_CONNECTION_ERROR, "Ble Setup Service Discovery Failed", null);
                break;
        }
    }

    public ServiceDiscoveryCallback(final DeviceSetupFragment2 target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ServiceDiscoveryCallback(final BleConnection target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
