// Stand-in for the support library's fast-scroller hide animation (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.animation.ValueAnimator;

/** q: the state (1 fading in, 2 shown, 3 fading out); p: the animator of the visible fraction. */
public class SwipeAnimator {
    public int q;
    public final ValueAnimator p = ValueAnimator.ofFloat(0f, 1f);
}
