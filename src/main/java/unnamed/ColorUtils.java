/*
 * Passes a color resource id to ContextCompat.getColor and returns the resolved color int, with no
 * caching.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Color lookups against the context's theme.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
