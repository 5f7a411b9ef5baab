// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** The verifier in use and how it judges fields. */
public final class ScanFactory {
    public static final ScanOptions options = new ScanVerifier();
    public static final ScanStrategy strategy = new ScanStrategy();

    private ScanFactory() {
    }
}
