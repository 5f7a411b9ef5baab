// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** The verifier's report writer while reports are off: it drops them. */
public final class NoOpVerifier implements EventWriter {
    @Override
    public void write(ClientInfo event) {
    }
}
