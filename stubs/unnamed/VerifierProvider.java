// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** The verifier attached to a logger's events, with the request it checks them for. */
public final class VerifierProvider {
    public final VerifierRequest request;

    public VerifierProvider(VerifierRequest request) {
        this.request = request;
    }
}
