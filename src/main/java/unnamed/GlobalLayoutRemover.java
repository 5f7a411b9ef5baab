/*
 * On each global layout of view, removes drawListener from that view's ViewTreeObserver, a point
 * where removal is allowed, whereas removing an OnDrawListener during onDraw throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DrawListener drawListener;
    public final View view;

    @Override
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnDrawListener(this.drawListener);
    }

    public GlobalLayoutRemover(DrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }
}
