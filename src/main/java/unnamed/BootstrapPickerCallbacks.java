package unnamed;

/**
 * The owner of a bootstrap device picker's chips: the picker fragment, or the adapter's holder
 * that leads to it.
 */
public interface BootstrapPickerCallbacks {
}
