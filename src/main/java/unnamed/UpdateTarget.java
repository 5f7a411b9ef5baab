package unnamed;

/** A session delegate that DeferredAction2 asks to refresh itself later. */
public interface UpdateTarget {
    void refresh();
}
