package unnamed;

import com.google.android.apps.wifisetup.R;

/** The attributes ScrollFlagLayoutParams reads: index 0 its scroll effect, 1 its scroll flags, 2 its interpolator. */
public final class AppBarAttrIds {
    public static final int[] layoutParamsAttrs = {R.attr.layout_scrollEffect, R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator};

    private AppBarAttrIds() {
    }
}
