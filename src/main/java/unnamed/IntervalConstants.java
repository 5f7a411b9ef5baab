/*
 * Holds DEFAULT_VERSION, 0; PlacesFactory reads it so the class initializes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class IntervalConstants {

    public static final int DEFAULT_VERSION;

    static {

        DEFAULT_VERSION = 0;
        TimeUnit.MINUTES.toMicros(1L);

    }

}
