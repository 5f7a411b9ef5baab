package unnamed;

import android.content.ComponentCallbacks2;

/**
 * The app's memory-pressure hook over its request caches (the MemoryTrimmer the component keeps
 * as sessionStore): it trims them when the system asks.
 */
public interface CacheFactory extends ComponentCallbacks2 {
}
