/*
 * Holds DEFAULT_VERSION, 0; PlacesFactory reads it so the class initializes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutConstants {

    public static final int DEFAULT_VERSION;

    static {

        DEFAULT_VERSION = 0;
        TimeUnit.SECONDS.toMillis(30L);

    }

}
