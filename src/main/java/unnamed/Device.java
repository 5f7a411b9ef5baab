package unnamed;

/**
 * A device as the device settings know it: its id, and whether it may still be set up from
 * there (eligible).
 */
public final class Device {
    public final String id;
    public boolean eligible;

    public Device(String id, boolean eligible) {
        this.id = id;
        this.eligible = eligible;
    }

    public final boolean isEligible() {
        return eligible;
    }
}
