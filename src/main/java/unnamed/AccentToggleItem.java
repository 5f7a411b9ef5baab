/*
 * Toggle row that also supplies an accent color and a release step.
 */
package unnamed;

public interface AccentToggleItem extends ToggleItem {
    int getAccentColor();

    void release();
}
