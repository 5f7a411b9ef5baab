/*
 * Holds the shared logger for CastRequest's fatal unsupported-request entries.
 */
package unnamed;

public final class CastLogs {
    public static final Logger2 logger = Logger2.getLogger("bdh");
}
