/*
 * Holds two objects in untyped first and second fields; each constructor fixes the pairing of
 * types.
 */
package unnamed;

public final class Pair2 {
    public final Object second;
    public final Object first;

    /**
     * Parameters come in the order second, then first, unlike the other constructors.
     */
    public Pair2(ToggleListAdapter second, ToggleViewHolder first) {
        this.first = first;
        this.second = second;
    }

    public Pair2(WifiSetupLogger first, LogEvent second) {
        this.first = first;
        this.second = second;
    }

    public Pair2(BleSetupConnection first, ResultCallback6 second) {
        this.first = first;
        this.second = second;
    }

    public Pair2(LabeledTarget ctx, String second) {
        this.first = ctx;
        this.second = second;
    }
}
