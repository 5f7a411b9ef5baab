/*
 * Holds the shared Logger2 that InitErrorHandler's mode 0 logs through.
 */
package unnamed;

public final class LogHolder {
    public static final Logger2 LOGGER = Logger2.getLogger();
}
