package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Layout listener of an activity's root view, chosen by kind. Kind 7 tells the activity when the
 * size of its window content changed.
 */
final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final int kind;
    private int lastWidth = -1;
    private int lastHeight = -1;

    ActivityLayoutListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind != 7) {
            return;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        int width = root.getWidth();
        int height = root.getHeight();
        if (width == lastWidth && height == lastHeight) {
            return;
        }
        lastWidth = width;
        lastHeight = height;
        ((DimensionListener) activity).onDimensionsChanged(width, height);
    }
}
