/*
 * Reasons the microphone can be blocked; toString returns the stored value, which for the three
 * error constants matches the constant name.
 */
package unnamed;

public enum MicrophoneStatus {
    NOT_BLOCKED(""),
    DISABLED_BY_SERVER("DISABLED_BY_SERVER"),
    INVALID_ORIENTATION("INVALID_ORIENTATION"),
    MICROPHONE_BROKEN("MICROPHONE_BROKEN");

    public final String value;

    MicrophoneStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
