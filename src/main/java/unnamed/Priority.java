package unnamed;

/** Ordering weight of a device in the device list. */
public enum Priority {
    MEDIUM
}
