/*
 * Whether authentication is required, not required or unknown, with int codes 0 to 2.
 */
package unnamed;

public enum AuthRequirement {
    UNKNOWN(0),
    NOT_REQUIRED(1),
    REQUIRED(2);

    public final int value;

    AuthRequirement(int value) {
        this.value = value;
    }

}
