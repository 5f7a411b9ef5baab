/*
 * Clock display formats with int codes.
 */
package unnamed;

public enum ClockFormat {
    DEFAULT(0),
    HOURS_12(1),
    HOURS_24(2),
    ;

    public final int value;

    ClockFormat(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants; a code with no match, such as 5, returns null.
     */
    public final static ClockFormat fromValue(int value) {
        for (ClockFormat clockFormat : ClockFormat.values()) {
            if (clockFormat.value == value) {
                return clockFormat;
            }
        }
        return null;
    }
}
