// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** The id of a message type named in an Any's type URL. */
public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    public static int parseTypeId(String typeName) {
        return typeName.hashCode();
    }
}
