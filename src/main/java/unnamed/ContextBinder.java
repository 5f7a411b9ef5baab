package unnamed;

import com.android.volley.AuthFailureError;

/**
 * Main-thread task over a request that could not be executed. Kind 14 (ImageRequestManager: a
 * request that cannot be sent without a user account) fails the request: its error listener gets
 * an authentication error. Kind 14 is the only kind in use.
 */
public final class ContextBinder implements Runnable {
    public final Object owner;
    private final int kind;

    public ContextBinder(ProtoVolleyRequest owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (owner instanceof AuthenticatedRequest) {
            ((AuthenticatedRequest) owner).deliverError(new AuthFailureError("No user account"));
        }
    }
}
