/*
 * Holds a single ThreadProvider constant shared by all users.
 */
package unnamed;

public final class ScanTimerKeys {
    public static final ThreadProvider SCAN_TIMER_KEY = new ThreadProvider(17);
}
