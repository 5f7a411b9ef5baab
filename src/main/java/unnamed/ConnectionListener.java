package unnamed;

/**
 * Told how joining a Wi-Fi network (or a device hotspot) ended: connected, or an error code.
 */
public interface ConnectionListener {
    void onConnected();

    void onError(int errorCode);

    /** An error code handed on to every listener of a pending join (see PlacesHelper). */
    default void onProgress(int errorCode) {
        onError(errorCode);
    }
}
