package unnamed;

/**
 * How a device setup reaches the device: through the device's own hotspot or not, and whether the
 * hotspot's key came with the request (the "hotspotPsk" extra).
 */
public final class SetupParams {
    private final boolean hotspot;
    public final boolean pskProvided;

    public SetupParams(boolean hotspot, boolean pskProvided) {
        this.hotspot = hotspot;
        this.pskProvided = pskProvided;
    }

    public final boolean usesHotspot() {
        return hotspot;
    }
}
