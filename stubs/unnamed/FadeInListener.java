// Stand-in for the support library's action-mode fade listener (renamed): only what TaskRunnable's support group uses.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** At the fade's end the action-mode view stands at full alpha and the helper forgets the fade. */
public class FadeInListener extends AnimatorListenerAdapter {
    private final TaskRunnable owner;

    public FadeInListener(TaskRunnable owner, Object unused) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PopupWindowHelper helper = (PopupWindowHelper) owner.target;
        helper.n.setAlpha(1f);
        helper.I = null;
    }
}
