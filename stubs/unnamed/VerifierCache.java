// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import android.content.Context;

/** The verifier's report writer, rebuilt when reporting is switched on or off. */
public final class VerifierCache {
    public static final Object lock = new Object();
    public static volatile EventWriter instance;
    public static volatile boolean enabled;

    private VerifierCache() {
    }

    /** Whether the verifier reports what it found (the flag for detailed reports). */
    public static boolean isEnabled(Context context, ChipLogBuilder logSource) {
        return Flags.logDetails();
    }
}
