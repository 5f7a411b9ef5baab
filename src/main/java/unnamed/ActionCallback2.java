package unnamed;

/**
 * Told when connecting the phone to the device's network did not work in time. Callers report it
 * as onFailed; the implementation handles it as onTimeout.
 */
public interface ActionCallback2 {
    void onTimeout();

    default void onFailed() {
        onTimeout();
    }
}
