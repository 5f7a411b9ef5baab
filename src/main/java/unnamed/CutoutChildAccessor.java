/*
 * Gives indexed access to the children of the CutoutConstraintLayout held as receiver; the key
 * passed to getChild must be a Number whose int value is the index.
 */
package unnamed;

import com.google.android.libraries.wifisetup.widget.cutout.CutoutConstraintLayout;

public final class CutoutChildAccessor extends BaseChildAccessor implements ChildAccessor {
    public CutoutChildAccessor(Object obj) {
        super(obj, CutoutConstraintLayout.class);
    }

    @Override
    public final Object getChild(Object obj) {
        int intValue = ((Number) obj).intValue();
        return ((CutoutConstraintLayout) this.receiver).getChildAt(intValue);
    }
}
