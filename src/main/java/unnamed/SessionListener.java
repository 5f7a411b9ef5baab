package unnamed;

/** Told that a group Cast session's devices or their selection changed. */
public interface SessionListener {
    void onUpdated();
}
