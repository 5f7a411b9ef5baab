package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers of the graph and of the screens: checks, the builders of the graph's map and set
 * bindings, the view-model factory of an injected fragment and typed Bundle values.
 */
public final class BundleUtils {
    /**
     * A BundleUtils instance serves as an opaque key (HeaderMap.KEY_CODEC).
     */
    public BundleUtils() {
    }

    /**
     * A provided value may not be null.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static List createList(int expectedSize) {
        return new ArrayList(expectedSize);
    }

    /**
     * A map sized so that expectedSize entries fit without a resize.
     */
    public static LinkedHashMap createMap(int expectedSize) {
        return new LinkedHashMap(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }

    public static void put(Object key, Object value, Map map) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (value == null) {
            throw new NullPointerException("provider");
        }
        map.put(key, value);
    }

    /**
     * The finished map binding: each get() of the result hands out the map of providers.
     */
    public static Factory freeze(LinkedHashMap map) {
        return new MapFactory(java.util.Collections.unmodifiableMap(map));
    }

    public static void addAll(Object provider, List list) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        list.add(provider);
    }

    /**
     * The set binding over single-value providers and providers of collections.
     */
    public static Factory merge(List individualProviders, List collectionProviders) {
        return new SetProvider(individualProviders, collectionProviders);
    }

    /**
     * The default view-model factory of an injected fragment: the fragment's component hands
     * out the factory of the injected view models, which falls back to the delegate for others.
     */
    public static ViewModelProvider.Factory fragmentViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        Object component = ((GeneratedComponentOwner) fragment).generatedComponent();
        return ((ViewModelSource) component).createViewModel().fromFragment(fragment, delegate);
    }

    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return fragmentViewModelFactory(fragment, delegate);
    }

    /**
     * The value under key, or null when the bundle is null or holds no such value.
     */
    public static Object getSerializable(Bundle bundle, String key, Class type) {
        if (bundle == null) {
            return null;
        }
        Serializable value = bundle.getSerializable(key);
        return type.isInstance(value) ? value : null;
    }

    public static Object requireSerializable(Bundle bundle, String key, Class type) {
        Object value = getSerializable(bundle, key, type);
        if (value == null) {
            throw new IllegalStateException("Missing argument " + key);
        }
        return value;
    }

    public static void putValue(Bundle bundle, String key, Serializable value) {
        bundle.putSerializable(key, value);
    }
}
