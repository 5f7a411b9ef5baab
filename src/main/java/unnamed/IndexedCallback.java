package unnamed;

/**
 * The route-discovery callback a Cast-context QueueHolder keeps (kind 3). Nothing registers it in
 * this build; it only records its owner and kind.
 */
public final class IndexedCallback {
    public final QueueHolder owner;
    public final int kind;

    public IndexedCallback(QueueHolder owner, int kind, byte[] unused) {
        this.owner = owner;
        this.kind = kind;
    }
}
