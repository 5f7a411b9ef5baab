/*
 * Turns a Drawable into a Bitmap and builds two localized strings around the app name. A
 * BitmapDrawable gives back the bitmap it holds; a compat or platform vector drawable is rendered
 * into a new ARGB_8888 bitmap at its intrinsic size; any other type, or null, yields null with a
 * logged message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class DrawableUtil {
    private static final Logger2 logger = Logger2.forName("bsk");

    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;

        if (drawable == null) {
            Log2.log(logger.atLevel(), "Drawable is null", '\u02a4');
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable can itself hold a null bitmap, and the check below logs that case.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawableCompat) {
            // Draws into a new bitmap of the intrinsic size, with bounds covering the whole
            // canvas; an intrinsic width or height of 0 or less makes createBitmap throw.
            VectorDrawableCompat compatDrawable = (VectorDrawableCompat) drawable;
            bitmap = Bitmap.createBitmap(
                    compatDrawable.getIntrinsicWidth(),
                    compatDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            compatDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            compatDrawable.draw(canvas);
        } else {
            // Renders the platform VectorDrawable the same way; the compat class is tested before
            // it.
            if (drawable instanceof VectorDrawable) {
                bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                ((LogBuilder) ((LogBuilder) DrawableUtil.logger.atLevel()).atLine(674)).log(
                        "An invalid type of Drawable was encountered (%s); the supported types are BitmapDrawable, VectorDrawable and VectorDrawableCompat and DrawableWrapper.",
                        drawable.getClass().getSimpleName()
                );
                // Any other type, such as a ColorDrawable, is logged by its simple class name and
                // gives null.
                bitmap = null;
            }
        }

        // Logs a second message whenever the result is null, including after the unsupported-type
        // case.
        if (bitmap == null) {
            ((LogBuilder) ((LogBuilder) DrawableUtil.logger.atLevel()).atLine(675)).log("Bitmap extracted from %s was null", drawable.getClass().getSimpleName());
        }

        return bitmap;
    }

    /**
     * Each of these two helpers fills a string resource's format argument with the app name from
     * LogConstants.
     */
    public static String getTitleText(Context context) {
        return context.getString(2131952538, LogConstants.getAppName());
    }

    public static String getMessageText(Context context) {
        return context.getString(2131952831, LogConstants.getAppName());
    }
}
