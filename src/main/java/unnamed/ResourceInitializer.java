package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Called by the app's own views before they read their styled attributes. The resources come
 * built with the app, so there is nothing to load; it marks, once per process, that a view of the
 * app has started reading them.
 */
public final class ResourceInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private ResourceInitializer() {
    }

    public static void initialize() {
        initialized.set(true);
    }
}
