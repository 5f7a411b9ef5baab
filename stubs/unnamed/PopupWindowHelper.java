// Stand-in for the support library's action-mode popup of the window delegate (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * F: features whose panel menu waits to be rebuilt (B(feature) rebuilds one); E: a rebuild is posted.
 * o shows the action-mode view n; I is its running fade, C() ends it, J() says whether to fade.
 */
public class PopupWindowHelper {
    public int F;
    public boolean E;
    public PopupWindow o;
    public View n;
    public ViewPropertyAnimatorCompat I;
    public final java.util.ArrayList<Integer> rebuilt = new java.util.ArrayList<>();

    public void B(int feature) {
        rebuilt.add(feature);
    }

    public void C() {
        if (I != null) {
            I.cancel();
        }
        I = null;
    }

    public boolean J() {
        return n != null && n.isLaidOut();
    }
}
