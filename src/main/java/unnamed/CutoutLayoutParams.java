/*
 * Layout parameters that add one flag, hasCutout, read from XML attributes; the two copying
 * constructors do not set it, so there it starts false.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CutoutLayoutParams extends BaseLayoutParams {
    public boolean hasCutout;

    public CutoutLayoutParams(BaseLayoutParams source) {
        super(source);
    }

    public CutoutLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Index 0 is the first attribute in ColorAttrIds.iconAttr, and a missing attribute reads
        // as false; the TypedArray must not be read after recycle.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ColorAttrIds.iconAttr);
        this.hasCutout = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
    }

    public CutoutLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
