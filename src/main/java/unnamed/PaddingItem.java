/*
 * Padding row of view type 6, whose height is 8 density-independent pixels converted with the
 * system display density; all instances compare equal.
 */
package unnamed;

import android.content.res.Resources;

public final class PaddingItem implements ListItem {
    public final int heightPx;

    @Override
    public final int getType() {
        return 6;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PaddingItem;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    public PaddingItem() {
        Resources resources = Resources.getSystem();
        float density = resources.getDisplayMetrics().density;
        // Density 2.0 gives 16 px; the cast truncates, so density 1.33 gives 10 rather than 10.64.
        heightPx = (int) (density * 8.0f);
    }
}
