/*
 * Exposes one shared ThreadProvider constant built with argument 11.
 */
package unnamed;

public final class Timeouts {

  public static final ThreadProvider DEFAULT_TIMEOUT = new ThreadProvider(11);
}
