// Stand-in for Play services' Phenotype flag service (closed host code): it keeps flag values per config package, set on this machine, never from a server.
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flag values Play services would hold for the app, by config package and flag name. A test
 * (or a setting) sets them with set(), which, as Play services does, broadcasts
 * com.google.android.gms.phenotype.UPDATE for the package. The app reads them only where Play
 * services is installed (PlayServicesAvailability); elsewhere each flag keeps its default.
 */
public final class PhenotypeStandIn {
    private static final Map<String, Map<String, Object>> values = new ConcurrentHashMap<>();
    /** The config packages the app registered for (ResultCallback5 kind 13). */
    public static final Set<String> registered = ConcurrentHashMap.newKeySet();

    private PhenotypeStandIn() {
    }

    public static void set(Context context, String packageName, String name, Object value) {
        values.computeIfAbsent(packageName, p -> new ConcurrentHashMap<>()).put(name, value);
        if (context != null) {
            context.sendBroadcast(new Intent("com.google.android.gms.phenotype.UPDATE").putExtra(PhenotypeUpdateReceiver.EXTRA_PACKAGE_NAME, packageName));
        }
    }

    /** The package's values as the app reads them; none without Play services. */
    public static Map<String, Object> flags(String packageName) {
        if (!PlayServicesAvailability.isInstalled()) {
            return Collections.emptyMap();
        }
        return new HashMap<>(values.getOrDefault(packageName, Collections.emptyMap()));
    }

    public static void register(String packageName) {
        if (PlayServicesAvailability.isInstalled()) {
            registered.add(packageName);
        }
    }

    public static void clear() {
        values.clear();
        registered.clear();
    }
}
