/*
 * Shows one of two drawables at a time and flips between them by squeezing the current one
 * horizontally to zero width and then widening the other. progress runs from 0 to 2; setFlipped
 * sets it directly, or the animator drives it through CrossfadeUpdateListener. draw turns progress
 * into a choice of drawable and a horizontal scale. Both children share this drawable's bounds,
 * level, alpha and color filter, and their invalidate and schedule requests are forwarded through
 * it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CrossfadeDrawable2 extends Drawable implements Drawable.Callback {

    public float progress = 0.0f;
    public boolean flipped = true;
    public final Drawable secondDrawable;
    private final Drawable firstDrawable;
    public final ValueAnimator animator;
    final int firstDuration;
    final int secondDuration;

    public void onFlipEnd() {
        throw null;
    }

    public void setFlipped(boolean flip) {
        float old = progress;
        // Cancelling first keeps a running animation from overwriting the progress set here on its
        // next frame.
        animator.cancel();
        float newVal;
        // true maps to 0, the first drawable at full width; false maps to 2, the second drawable
        // at full width.
        newVal = true != flip ? 2.0f : 0.0f;
        progress = newVal;
        flipped = flip;
        if (newVal != old) invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // resolveOpacity combines the opacities of the first and the second drawable.
        return resolveOpacity(firstDrawable.getOpacity(), secondDrawable.getOpacity());
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!isVisible() || bounds.isEmpty()) {
            return;
        }
        Drawable current;
        float scale;
        // Squeezes the current drawable horizontally and swaps to the other one at the midpoint.
        float total = (float) (firstDuration + secondDuration);
        // first is the first duration's share of the total; durations 100 and 100 give first 0.5
        // and half2 0.25.
        float first = (total - (float) secondDuration) / total;
        float half = progress / 2.0f;
        float second = 0.0f / total;
        float half2 = (second + first) / 2.0f;
        current = secondDrawable;
        if (half < half2) current = firstDrawable;
        // With those durations, progress 0.25 gives half 0.125, the first drawable and scale 0.5.
        // Progress 0.5 gives the second drawable at scale 0. Progress 1 or more gives scale 1, so
        // the flip ends after the first duration and the rest of the time only holds.
        scale = half <= second ? 1.0f : half >= first ? 1.0f : Math.abs(half - half2) * (1.0f / (half2 - second));
        canvas.save();
        canvas.scale(scale, 1.0f, bounds.exactCenterX(), bounds.exactCenterY());
        current.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds.isEmpty()) {
            firstDrawable.setBounds(0, 0, 0, 0);
            secondDrawable.setBounds(0, 0, 0, 0);
            return;
        }
        firstDrawable.setBounds(bounds);
        secondDrawable.setBounds(bounds);
    }

    @Override
    protected final boolean onLevelChange(int level) {
        // The | does not short-circuit, so both drawables always get the level.
        return firstDrawable.setLevel(level) | secondDrawable.setLevel(level);
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long time) {
        scheduleSelf(runnable, time);
    }

    @Override
    public final void setAlpha(int alpha) {
        firstDrawable.setAlpha(alpha);
        secondDrawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        firstDrawable.setColorFilter(colorFilter);
        secondDrawable.setColorFilter(colorFilter);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    public CrossfadeDrawable2(Drawable first, Drawable second, int duration1, int duration2) {
        firstDrawable = first;
        secondDrawable = second;
        // Registering as the callback routes child invalidations through invalidateDrawable so
        // this drawable repaints.
        firstDrawable.setCallback(this);
        secondDrawable.setCallback(this);
        firstDuration = duration1;
        secondDuration = duration2;
        // The animator spans 0 to 2 over the combined duration, the same range that setFlipped
        // writes.
        animator = ValueAnimator.ofFloat(0.0f, 2.0f).setDuration((long) (firstDuration + secondDuration));
        animator.addUpdateListener(new CrossfadeUpdateListener(this, this));
        // Starts on the first drawable at full width.
        setFlipped(true);
    }
}
