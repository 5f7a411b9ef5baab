package unnamed;

import com.google.common.collect.ImmutableMap;

/**
 * The default mappings the app loads early (ThreadProvider.preload reads DEFAULTS so the class is
 * initialised off the first screen). No caller looks an entry up in it.
 */
public final class DefaultMappings {
    public static final ImmutableMap DEFAULTS = ImmutableMap.of();

    private DefaultMappings() {
    }
}
