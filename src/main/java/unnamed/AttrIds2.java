/*
 * Attribute id arrays for obtainStyledAttributes; a value's index in its array is the index used
 * to read it.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

public final class AttrIds2 {
    public static final int[] layoutAttrs={R.attr.bottomGravity, R.attr.itemSpacing, R.attr.origin, R.attr.resolvedLayout, R.attr.useFlexbox};
    public static final int[] chipAttrs={R.attr.iconSize, R.attr.iconTint, R.attr.text};
}
