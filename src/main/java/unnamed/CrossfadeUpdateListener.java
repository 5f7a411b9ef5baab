/*
 * Copies each animator frame's value into the drawable's progress and repaints the owner only when
 * the value changed.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CrossfadeDrawable2 drawable;
    public final CrossfadeDrawable2 owner;
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        CrossfadeDrawable2 drawable2 = drawable;
        CrossfadeDrawable2 parent = owner;
        // The assignment inside the comparison reads the old progress first and then stores the
        // new one.
        if (drawable2.progress != (drawable2.progress = ((Float) animation.getAnimatedValue()).floatValue())) {
            parent.invalidateSelf();
        }
    }
    public CrossfadeUpdateListener(CrossfadeDrawable2 drawable, CrossfadeDrawable2 owner) {
        this.drawable = drawable;
        this.owner = owner;
    }
}
