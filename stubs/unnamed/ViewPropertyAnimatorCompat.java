// Stand-in for the support library's ViewPropertyAnimatorCompat (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

/** Wraps a view's animator: m(alpha) fades to alpha, o(listener) sets the listener. */
public class ViewPropertyAnimatorCompat {
    public final ViewPropertyAnimator animator;

    public ViewPropertyAnimatorCompat(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public ViewPropertyAnimatorCompat m(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public ViewPropertyAnimatorCompat o(Animator.AnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }

    public void cancel() {
        animator.cancel();
    }
}
