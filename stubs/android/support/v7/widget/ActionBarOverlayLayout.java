// Stand-in for the support library's ActionBarOverlayLayout (renamed members): only what TaskRunnable's support group uses.
package android.support.v7.widget;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** The bar (c) slides in or out; i is the running slide, j its listener; b() stops the running slide. */
public class ActionBarOverlayLayout {
    public View c;
    public ViewPropertyAnimator i;
    public Animator.AnimatorListener j;

    public void b() {
        if (i != null) {
            i.cancel();
        }
        i = null;
    }
}
