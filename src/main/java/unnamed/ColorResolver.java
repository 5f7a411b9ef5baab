package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a color resource against the context's theme.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
