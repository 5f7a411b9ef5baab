package unnamed;

/**
 * A capability of the signed-in account that the server reports and the app sends back with its
 * environment, by number. The tree names no capability beyond the unspecified one; forNumber
 * gives null for a number it does not know.
 */
public enum Capability {
    CAPABILITY_UNSPECIFIED(0);

    public final int number;

    Capability(int number) {
        this.number = number;
    }

    public static Capability forNumber(int number) {
        for (Capability capability : values()) {
            if (capability.number == number) {
                return capability;
            }
        }
        return null;
    }
}
