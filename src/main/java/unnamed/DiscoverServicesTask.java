package unnamed;

/**
 * Queued GATT task of type 3. run() is its failure path, which it hands to the discoverer.
 */
public final class DiscoverServicesTask extends GattTask {
    public final ServiceDiscoverer discoverer;

    public DiscoverServicesTask(ServiceDiscoverer serviceDiscoverer) {
        super(3, "discoverServices");
        this.discoverer = serviceDiscoverer;
    }

    @Override
    public final void run() {
        this.discoverer.onFailure();
    }
}
