package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The data layer of the app's tag container (QueueHolder's container runtime): a map of values
 * the app pushes, whose changes go to the registered listeners. The values saved earlier in the
 * persistent store (and not yet expired) are there from the start.
 */
public final class StorageClient {
    private final ContextStorage store;
    private final List<DataListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> values = new HashMap<>();
    private boolean loaded;

    public StorageClient(ContextStorage store) {
        this.store = store;
    }

    /** The listener is told every pushed update, in registration order. */
    public final void registerListener(DataListener listener) {
        listeners.add(listener);
    }

    public final void unregisterListener(DataListener listener) {
        listeners.remove(listener);
    }

    /** Adds the update's values and tells the listeners about it. */
    public final void push(Map<String, Object> update) {
        synchronized (values) {
            loadStored();
            values.putAll(update);
        }
        for (DataListener listener : listeners) {
            listener.onEvent(update);
        }
    }

    /**
     * Adds the values and keeps them in the persistent store until expiresAt (wall-clock
     * milliseconds), then pushes them like push.
     */
    public final void pushPersistent(Map<String, String> update, long expiresAt) {
        store.save(update, expiresAt);
        push(new HashMap<String, Object>(update));
    }

    /** The value under the key, or null. */
    public final Object get(String key) {
        synchronized (values) {
            loadStored();
            return values.get(key);
        }
    }

    private void loadStored() {
        if (!loaded) {
            loaded = true;
            values.putAll(store.load());
        }
    }
}
