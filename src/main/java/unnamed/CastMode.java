/*
 * Cast support modes, each with an int code 0 to 3 in declaration order.
 */
package unnamed;

public enum CastMode {
    NOT_SUPPORTED(0),
    ENABLE_CAST(1),
    DISABLE_ALL(2),
    ENABLE_ALL(3);

    public final int mValue;

    private CastMode(int value) {
        this.mValue = value;
    }
}
