package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Static helpers about the device, the theme and accessibility.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * The app follows a dark theme from Android 9 on; older releases stay light.
     */
    public static boolean supportsDarkTheme() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isDarkThemeOn(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * A tablet is a screen at least 600dp wide in its smallest width.
     */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getOrientation(Activity activity) {
        return activity.getRequestedOrientation();
    }

    /**
     * Lets accessibility services read the activity's new title.
     */
    public static void refreshTitle(Activity activity) {
        activity.getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    public static void setAccessibilityText(TextView view, CharSequence text) {
        view.setContentDescription(text);
    }

    public static void announce(View view, CharSequence text) {
        view.announceForAccessibility(text);
    }

    /**
     * The colour the theme gives to attr, or the colour resource defaultColorRes when the theme
     * has none.
     */
    public static int getThemeColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            return value.data;
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    /**
     * The theme's accent colour, used for highlighted rows.
     */
    public static int resolveColor(Context context) {
        return resolveAttrColor(context, android.R.attr.colorAccent);
    }

    /**
     * The theme's colour for icons on controls.
     */
    public static int resolveIconColor(Context context) {
        return resolveAttrColor(context, android.R.attr.colorControlNormal);
    }

    private static int resolveAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
