/*
 * States held by FreezerViewModel, which starts at UNKNOWN.
 */
package unnamed;

public enum FreezerState {
    UNKNOWN,
    FREEZED_NO_SPINNER,
    UNFREEZED,
    FREEZED_SHOW_SPINNER
}
