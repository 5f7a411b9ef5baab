/*
 * Binds a BootstrapPickerCallbacks instance to the ItemBindingAdapter that creates it.
 */
package unnamed;

public final class CallbackHolder implements BootstrapPickerCallbacks {
    public final ItemBindingAdapter owner;

    public CallbackHolder(ItemBindingAdapter owner) {
        this.owner = owner;
    }
}
