// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import android.content.Context;

/** Gives the flag reading (PhenotypeFlag) its context, as the app's start does. */
public final class ContextInitializer {
    private ContextInitializer() {
    }

    public static void initialize(Context context) {
        AppInitializer.init(context);
    }
}
