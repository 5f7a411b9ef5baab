package unnamed;

/**
 * Holds at most one pending event and logs it, converted, when flushed (TaskRunnable kind 18 runs
 * the flush). Subclasses learn of each flush through onFlushed.
 */
public abstract class PendingEventLogger {
    public PendingEvent pending;
    public final Transformer converter;
    public final FeatureUsageReporter.EventLogger logger;

    protected PendingEventLogger(Transformer converter, FeatureUsageReporter.EventLogger logger) {
        this.converter = converter;
        this.logger = logger;
    }

    public abstract void onFlushed();
}
