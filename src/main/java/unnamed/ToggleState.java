/*
 * Three states for a toggle: not supported, on or off.
 */
package unnamed;

public enum ToggleState {
    NOT_SUPPORTED,
    ON,
    OFF
}
