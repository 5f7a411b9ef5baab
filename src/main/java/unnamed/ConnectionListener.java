package unnamed;

/**
 * Told how joining a Wi-Fi network (or a device hotspot) ended: connected, or an error code.
 */
public interface ConnectionListener {
    void onConnected();

    void onError(int errorCode);
}
