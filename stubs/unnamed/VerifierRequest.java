// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import android.content.Context;

/** Whose events are checked: the app's context. */
public final class VerifierRequest {
    public final Context context;

    public VerifierRequest(Context context) {
        this.context = context;
    }
}
