/*
 * Build channels whose toString returns the stored label rather than the constant name.
 */
package unnamed;

public enum BuildChannel {
    ENG(""),
    BETA(""),
    PROD(""),
    NOT_SUPPORTED("Not available"),
    UNRECOGNIZED("Unrecognized");

    private final String label;

    BuildChannel(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
