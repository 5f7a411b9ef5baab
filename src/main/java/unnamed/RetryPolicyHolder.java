/*
 * Holds one shared ThreadProvider built with argument 7 at class initialization.
 */
package unnamed;

public final class RetryPolicyHolder {
    public static final ThreadProvider retryPolicy = new ThreadProvider(7);
}
