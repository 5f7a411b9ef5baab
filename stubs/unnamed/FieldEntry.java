// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

/** One field of a described message type: flags (2: a message field), its type id, its policy. */
public final class FieldEntry {
    public final int flags;
    public final int typeId;
    public final CollectionPolicy policy;

    public FieldEntry(int flags, int typeId, CollectionPolicy policy) {
        this.flags = flags;
        this.typeId = typeId;
        this.policy = policy;
    }
}
