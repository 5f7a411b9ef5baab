// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** Whether a field (or message type) may be collected, and whether data unknown to it may. */
public final class CollectionPolicy {
    public final boolean collect;
    public final boolean allowUnknown;

    public CollectionPolicy(boolean collect, boolean allowUnknown) {
        this.collect = collect;
        this.allowUnknown = allowUnknown;
    }
}
