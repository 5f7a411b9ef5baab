/*
 * Receives each toggle row that the adapter reports as clicked through onItemClicked.
 */
package unnamed;

public interface ToggleListener2 {
    void onItemToggled(ToggleItem item);
}
