/*
 * Receives the new state each time a toggle is switched on or off.
 */
package unnamed;

public interface ToggleListener {
    void onToggle(boolean enabled);
}
