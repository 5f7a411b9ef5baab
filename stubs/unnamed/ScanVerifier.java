// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The verifier's rules: a field or message type passes where its collection policy collects it;
 * data no policy describes passes only where a policy allows unknown data.
 */
public final class ScanVerifier implements ScanOptions {
    /** Where the verifier's own version is read from (the app's package). */
    public static final ChipLogBuilder logSource = new ChipLogBuilder();
    public static final Map typeMap = new HashMap();
    /** The id of google.protobuf.Any, whose field 1 is the type URL and field 2 the value. */
    public static final int anyTypeId = FutureCallbacks.parseTypeId("google.protobuf.Any");

    public final VerifierRegistry registry = new VerifierRegistry();
    /** The app's asset holding the verifier's message descriptors, and its version. */
    public final String descriptorSource = "log_verifier_descriptors.pb";
    public final int descriptorVersion = 1;

    public static boolean isAllowed(VerifierRequest request, CollectionPolicy policy, ScanStrategy strategy, ScanState state, Wrapper field) {
        if (strategy.allows(policy)) {
            return true;
        }
        if (Flags.logDetails()) {
            state.report(state.newEvent(6));
        }
        return false;
    }

    public static CollectionPolicy typePolicy(MessageType type) {
        return type.policy;
    }

    public static CollectionPolicy fieldPolicy(FieldEntry entry) {
        return entry.policy;
    }

    public static boolean allowsUnknown(CollectionPolicy policy) {
        return policy != null && policy.allowUnknown;
    }

    public static boolean isAnyValue(int typeId, int fieldNumber) {
        return typeId == anyTypeId && fieldNumber == 2;
    }
}
