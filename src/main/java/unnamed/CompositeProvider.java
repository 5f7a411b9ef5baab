package unnamed;

/**
 * What the device manager builds the controller of a local Cast device from: the cast device
 * manager, the request retry policy, the event logger and the clock (each as its provider).
 */
public final class CompositeProvider {
    public final Factory deviceManagerProvider;
    public final Object contextRef;
    public final Factory analyticsProvider;
    public final Factory clockProvider;

    public CompositeProvider(Factory deviceManagerProvider, Object contextRef, Factory analyticsProvider, Factory clockProvider) {
        this.deviceManagerProvider = deviceManagerProvider;
        this.contextRef = contextRef;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
    }
}
