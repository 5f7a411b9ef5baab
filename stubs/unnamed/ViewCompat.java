// Stand-in for the support library's ViewCompat (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.view.View;

/** as(view): the view's animator; ag(view): whether the view is attached to a window. */
public final class ViewCompat {
    public static ViewPropertyAnimatorCompat as(View view) {
        return new ViewPropertyAnimatorCompat(view.animate());
    }

    public static boolean ag(View view) {
        return view.isAttachedToWindow();
    }
}
