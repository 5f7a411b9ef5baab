// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
