package unnamed;

/** Told by DeviceManager2.notifyUpdateListeners that the managed devices changed. */
public interface UpdateListener {
    void onUpdated();
}
