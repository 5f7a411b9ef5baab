package unnamed;

/**
 * A device's mode setting as read back: the mode and the times it starts and ends.
 */
public final class ConfigSource {
    public final int mode;
    public final long startTime;
    public final long endTime;

    public ConfigSource(int mode, long startTime, long endTime) {
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
