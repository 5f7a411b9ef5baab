package unnamed;

/** A cache that empties itself when the system runs low on memory. */
public interface TrimmableCache {
    void clear();
}
