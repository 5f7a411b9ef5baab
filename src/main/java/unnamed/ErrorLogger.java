/*
 * Volley error listener whose kind decides whether errors are logged: kind 0 writes a warning
 * carrying the error to CrlCacheManager's logger, and any other kind drops it.
 */
package unnamed;

import com.android.volley.VolleyError;

public final class ErrorLogger implements ErrorListener {
    public static final ErrorLogger  defaultLogger;

    private final int kind;


    @Override // unnamed.ErrorListener
    public final void onError(VolleyError error) {

        switch (kind) {
            default:
                return;
            case 0: {
                ((LogBuilder)CrlCacheManager.logger.atWarning().withCause(error).withSite(354)).log("Error encountered while loading android attestation key revocation information %s", error);
                return;
            }
        }
    }

    static {
        // Kind 1, so this shared instance stays silent.
        defaultLogger = new ErrorLogger(1);
    }

    public ErrorLogger( int kind) {
        this.kind = kind;
    }
}
