/*
 * Shows a Drawable in the animation_image ImageView of its inflated layout. A drawable given to
 * the constructor is held until inflation. An OutOfMemoryError while setting an image is logged
 * and the image is hidden.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class DrawableImageView extends InflatingView {
    private static final Logger2 logger = Logger2.forTag("bvj");
    private ImageView imageView;
    private Drawable pendingDrawable;

    public DrawableImageView() {
        this(null);
    }

    public DrawableImageView(Drawable drawable) {
        super(false, R.layout.animation_image);
        this.pendingDrawable = drawable;
    }

    @Override
    public final void onInflated(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.animation_image);
        Drawable drawable = this.pendingDrawable;
        if (drawable != null) {
            setDrawable(drawable);
            this.pendingDrawable = null;
        }
    }

    /**
     * Before inflation imageView is null and the drawable is ignored rather than stored; only the
     * constructor's drawable survives until onInflated.
     */
    public final void setDrawable(Drawable drawable) {
        if (this.imageView != null) {
            try {
                ImageView imageView = this.imageView;
                imageView.setImageDrawable(drawable);
            } catch (OutOfMemoryError e) {
                ((LogBuilder) ((LogBuilder) logger.at(LogUtil.FATAL_LEVEL).withCause(e)).withLogSiteId(696)).log("Not able to load the image.");
                // 8 is View.GONE, so the failed image takes no space.
                this.imageView.setVisibility(8);
            }
        }
    }
}
