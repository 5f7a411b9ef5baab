package unnamed;

import android.content.Context;

/**
 * The runtime of one loaded tag container: the container's saved resource over the app's data
 * layer. The app fires no tag of its own, so an event is only recorded (lastEvent) and logged;
 * values are read from the data layer (getValue).
 */
public final class ContainerRuntime {
    private static final Logger2 LOGGER = Logger2.forEnclosingClass();

    public final Context context;
    public final StorageClient dataLayer;
    public final String containerId;
    /** The resource the container was loaded from (the saved copy at first). */
    public final Object resource;
    public volatile String lastEvent;

    public ContainerRuntime(Context context, StorageClient dataLayer, String containerId, Object resource) {
        this.context = context;
        this.dataLayer = dataLayer;
        this.containerId = containerId;
        this.resource = resource;
    }

    /** An event pushed to the data layer reached this container. */
    public final void evaluate(String eventName) {
        lastEvent = eventName;
        LOGGER.atDefault().log("Event %s for container %s", eventName, containerId);
    }

    /** A value of the data layer, null when it has none. */
    public final Object getValue(String key) {
        return dataLayer == null ? null : dataLayer.get(key);
    }
}
