/*
 * Unchecked exception passed to CastRequest error callbacks, wrapping the cause.
 */
package unnamed;

public final class CastRequestException extends RuntimeException {
    public CastRequestException(Throwable cause) {
        super(cause);
    }
}
