/*
 * Lists the possible outcomes of a request, each flagged as retryable or not; only ERROR, TIMEOUT,
 * BUSY, HOTSPOT_ERROR and CERTIFICATE_MISSING carry true.
 */
package unnamed;

// Request result codes.
public enum ResultCode {
    OK(false),
    BAD_REQUEST(false),
    ERROR(true),
    TIMEOUT(true),
    INVALID_RESPONSE(false),
    NOT_FOUND(false),
    ACCESS_DENIED(false),
    BLE_CONNECTION_ERROR(false),
    HTTPS_CONNECTION_ERROR(false),
    LAT_ERROR(false),
    LAT_NOT_LINKED(false),
    LAT_MISMATCH(false),
    LAT_MISSING(false),
    BUSY(true),
    NOT_SUPPORTED(false),
    HOTSPOT_ERROR(true),
    HOTSPOT_ERROR_POOR_LINK(false),
    HOTSPOT_ERROR_UNAVAILABLE(false),
    WRONG_NETWORK(false),
    CERTIFICATE_MISSING(true),
    CANCELLED(false),
    INVALID_STATE(false),
    NONE(false);

    /**
     * Fixed per constant by its declaration and never changed afterwards.
     */
    public final boolean retryable;

    ResultCode(boolean retryable) {
        this.retryable = retryable;
    }
}
