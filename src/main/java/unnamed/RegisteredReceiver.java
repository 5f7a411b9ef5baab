package unnamed;

/** A broadcast receiver that knows where it was registered and can take itself off. */
public interface RegisteredReceiver {
    void unregister();
}
