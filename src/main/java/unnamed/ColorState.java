/*
 * Mutable title and subtitle colors for checked and unchecked rows. snapshot copies the four
 * values into an immutable ColorStateSnapshot. A value of 0 is treated by the toggle adapter as
 * unset, and the adapter then uses its defaults.
 */
package unnamed;

public final class ColorState {
    public int uncheckedSubtitleColor;
    public int checkedSubtitleColor;
    public int uncheckedTitleColor;
    public int checkedTitleColor;

    public final ColorStateSnapshot snapshot() {
        return new ColorStateSnapshot(this);
    }

    /**
     * Sets only the title pair and leaves the subtitle colors as they were.
     */
    public final void applyLightPalette() {
        uncheckedTitleColor = 2131100584;
        checkedTitleColor = 2131100585;
    }

    /**
     * Sets only the subtitle pair and leaves the title colors as they were.
     */
    public final void applyDarkPalette() {
        uncheckedSubtitleColor = 2131100586;
        checkedSubtitleColor = 2131100587;
    }

    /**
     * Difference between the two title values; it is 0 when both are equal or both are unset.
     */
    public final int getTitleSpan() {
        return checkedTitleColor - uncheckedTitleColor;
    }

    public final int getSubtitleSpan() {
        return checkedSubtitleColor - uncheckedSubtitleColor;
    }

    public ColorState() {
        uncheckedSubtitleColor = 0;
        checkedSubtitleColor = 0;
        uncheckedTitleColor = 0;
        checkedTitleColor = 0;
    }

    public ColorState(int checkedSubtitle, int checkedTitle) {
        uncheckedSubtitleColor = 0;
        checkedSubtitleColor = checkedSubtitle;
        uncheckedTitleColor = 0;
        checkedTitleColor = checkedTitle;
    }
}
