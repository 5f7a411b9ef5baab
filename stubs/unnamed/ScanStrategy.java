// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** How a field with a collection policy is judged: allowed only where the policy collects it. */
public final class ScanStrategy {
    public boolean allows(CollectionPolicy policy) {
        return policy != null && policy.collect;
    }
}
