/*
 * Draws a filled circle in the paint's color and, on top, a bitmap made from another drawable,
 * centered in the bounds, scaled by scale and faded by alphaFraction. Both constructors go through
 * setup, which turns the drawable into a bitmap and records whether the color is fully
 * transparent. The tinting constructor first tints a mutated copy of the drawable. setScale and
 * setAlphaFraction invalidate only when the value actually changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleBitmapDrawable extends Drawable {

    private Bitmap bitmap;
    private Paint paint;
    /**
     * True when the color's alpha is 0; the circle is then skipped and the bitmap is faded from a
     * base alpha of 255.
     */
    private boolean transparent;
    /**
     * scale and alphaFraction both start at 0, so the bitmap stays invisible until setScale and
     * setAlphaFraction give nonzero values.
     */
    private float scale;
    private float alphaFraction;
    private final Matrix matrix = new Matrix();

    private final void setup(int color, Drawable drawable) {
        bitmap = DrawableUtil.toBitmap(drawable);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);
        int alpha = paint.getAlpha();
        if (alpha == 0) {
            transparent = true;
        }
        else {
            transparent = false;
        }
    }

    public final void setAlphaFraction(float fraction) {
        float old = alphaFraction;
        alphaFraction = fraction;
        if (old != fraction) invalidateSelf();
    }

    public final void setScale(float newScale) {
        float old = scale;
        scale = newScale;
        if (old != newScale) invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!isVisible() || bounds.isEmpty()) {
            return;
        }
        if (!(transparent)) {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, paint);
        }
        matrix.reset();
        int width = 0;
        int height = 0;
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            width = 0;
        }
        else {
            width = bitmap.getWidth();
        }
        if (bitmap == null) {
            height = 0;
        }
        else {
            height = bitmap.getHeight();
        }
        // Scaling pivots on the bitmap's own center, and the translate then moves that center onto
        // the bounds center; a 40x40 bitmap in bounds centered at (50,50) shifts by (30,30).
        matrix.setScale(scale, scale, width / 2, height / 2);
        matrix.postTranslate(bounds.centerX() - width / 2, bounds.centerY() - height / 2);
        int originalAlpha;
        if (transparent) {
            originalAlpha = 255;
        }
        else {
            originalAlpha = paint.getAlpha();
        }
        // With paint alpha 200 and alphaFraction 0.5, the bitmap draws at alpha 100; the old alpha
        // is restored afterwards so the next circle keeps its own alpha.
        paint.setAlpha((int) (originalAlpha * alphaFraction));
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        paint.setAlpha(originalAlpha);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public CircleBitmapDrawable(int color, Drawable drawable, int iconColor) {
        Drawable.ConstantState state = drawable.getConstantState();
        // Fails fast with a NullPointerException when the drawable has no constant state.
        state.getClass();
        // mutate gives the copy its own state, so setTint does not reach the source drawable or
        // others sharing its constant state.
        Drawable copy = state.newDrawable().mutate();
        copy.setTint(iconColor);
        setup(color, copy);
    }

    public CircleBitmapDrawable(int color, Drawable drawable) {
        setup(color, drawable);
    }
}
