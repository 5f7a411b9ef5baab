// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** The verifier's options (ScanVerifier is the one kind). */
public interface ScanOptions {
}
