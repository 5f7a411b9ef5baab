// Stand-in for the log verifier (consent verifier library, closed host code) the Clearcut client runs: only the members called.
package unnamed;

import java.util.Map;

/** A described message type: its fields by number and its own collection policy. */
public final class MessageType {
    public final Map fields;
    public final CollectionPolicy policy;

    public MessageType(Map fields, CollectionPolicy policy) {
        this.fields = fields;
        this.policy = policy;
    }
}
