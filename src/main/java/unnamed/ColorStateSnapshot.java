/*
 * Immutable copy of a ColorState taken at one moment, so later changes to that ColorState do not
 * reach an adapter that already holds this snapshot.
 */
package unnamed;

public final class ColorStateSnapshot {
    public final int uncheckedTitleColor;
    public final int uncheckedSubtitleColor;
    public final int checkedTitleColor;
    public final int checkedSubtitleColor;

    public ColorStateSnapshot(ColorState state) {
        uncheckedTitleColor = state.uncheckedTitleColor;
        uncheckedSubtitleColor = state.uncheckedSubtitleColor;
        checkedTitleColor = state.checkedTitleColor;
        checkedSubtitleColor = state.checkedSubtitleColor;
    }
}
