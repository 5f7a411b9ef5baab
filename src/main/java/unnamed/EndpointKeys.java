/*
 * Holds one shared ThreadProvider constant, built once at class load.
 */
package unnamed;

public final class EndpointKeys {
    public static final ThreadProvider ENDPOINT_KEY = new ThreadProvider(18);
}
