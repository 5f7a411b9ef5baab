package unnamed;

import android.view.View;

/** Re-fits the controller's animation each time its anchor view is laid out. */
final class LayoutChangeListener implements View.OnLayoutChangeListener {
    final AnimationController controller;

    LayoutChangeListener(AnimationController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        controller.updateScale();
    }
}
