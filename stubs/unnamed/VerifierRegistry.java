// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The verifier's one-time set-up per process: the packages it checks events for. */
public final class VerifierRegistry {
    public static final Object lock = new Object();
    public static volatile boolean initialized;
    public static final Set<String> packages = ConcurrentHashMap.newKeySet();

    public static void register(VerifierRequest request, ChipLogBuilder logSource) {
        packages.add(request.context.getPackageName());
    }
}
