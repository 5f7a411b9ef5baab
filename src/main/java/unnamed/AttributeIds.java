/*
 * Holds attribute id arrays for obtainStyledAttributes; each index into the resulting TypedArray
 * is a position in the array passed.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

public final class AttributeIds {
    public static final int[] ICON_ATTRS = {2130968675};
    public static final int[] LAYOUT_ATTRS = {R.attr.templateSubtitle, R.attr.templateLayout, R.attr.templatePrimaryButtonText, R.attr.templateSecondaryButtonText, R.attr.templateTitle, R.attr.templateExtraText};
    public static final int[] TEXT_ATTRS = {2130968991, 2130969248, 2130969256, 2130969985};
}
