package unnamed;

import com.google.android.apps.wifisetup.R;

/** The attributes BoundedLinearLayout reads: index 0 its maximum height, 1 its maximum width. */
public final class StyleAttrIds {
    public static final int[] styleAttrIds = {R.attr.boundedMaxHeight, R.attr.boundedMaxWidth};

    private StyleAttrIds() {
    }
}
