/*
 * Queued GATT operation with a numeric type and a text label. Subclasses define run().
 */
package unnamed;

public abstract class GattTask {
    public final int type;
    public final String label;

    public GattTask(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public abstract void run();
}
