// Stand-in for the Play services feedback flags (closed host code): only the members the app calls.
package unnamed;

import com.google.common.base.Supplier;

/** Server-set switches of the feedback client; without Play services each keeps its default. */
public final class FeatureFlags {
    /** Whether report ids carry a random part; off by default. */
    public static final Supplier<Boolean> randomIdsEnabled = () -> Boolean.FALSE;

    private FeatureFlags() {
    }
}
