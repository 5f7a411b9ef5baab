package unnamed;

/** Told when something happened to the devices it watches. */
public interface DeviceCallback {
    void onEvent();
}
