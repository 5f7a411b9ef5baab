package unnamed;

/** Hears that discovering a BLE device's setup service failed. */
public interface ServiceDiscoverer {
    void onFailure();
}
