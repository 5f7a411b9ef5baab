package unnamed;

/**
 * The owner of a bootstrap device picker's chips: the picker fragment, or the adapter's holder
 * that leads to it (the holder does nothing itself).
 */
public interface BootstrapPickerCallbacks {
    /** Looks for devices again. */
    default void refreshDevices() {
    }

    /** Logs which chip action the user took. */
    default void logChipAction(int chipAction) {
    }
}
