package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Injects an object through the injector factory bound to its class name. The bindings come from
 * two maps (the component's defaults and its class-keyed bindings); a name bound in both is an
 * error.
 */
public final class SingletonComponentImpl implements SingletonComponent {
    private final Map<String, Object> injectorFactories;

    public SingletonComponentImpl(Map defaults, Map bindings) {
        LinkedHashMap<String, Object> merged = new LinkedHashMap<>();
        if (defaults != null) {
            for (Object entry : defaults.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                merged.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        if (bindings != null) {
            for (Object entry : bindings.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                String key = String.valueOf(e.getKey());
                if (merged.containsKey(key)) {
                    throw new IllegalStateException("Duplicate injector binding for " + key);
                }
                merged.put(key, e.getValue());
            }
        }
        this.injectorFactories = Collections.unmodifiableMap(merged);
    }

    /** Returns false when no injector is bound for the object's class. */
    public final boolean maybeInject(Object instance) {
        Object factory = injectorFactories.get(instance.getClass().getName());
        if (factory == null) {
            factory = injectorFactories.get(instance.getClass().getSimpleName());
        }
        if (factory == null) {
            return false;
        }
        if (factory instanceof Factory) {
            factory = ((Factory) factory).get();
        }
        SingletonComponent injector = ((ComponentCreator) factory).create(instance);
        injector.inject(instance);
        return true;
    }

    @Override
    public final void inject(Object instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
    }
}
