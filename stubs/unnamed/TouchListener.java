// Stand-in for the support library's forwarding touch listener (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.view.View;

/** c: the source view; d: forwarding has begun; d() drops the pending checks; b() starts the forwarding (the popup shows). */
public class TouchListener {
    public View c;
    public boolean d;
    public Runnable pending;
    public Runnable popup;

    public void d() {
        if (pending != null) {
            c.removeCallbacks(pending);
            pending = null;
        }
    }

    public boolean b() {
        if (popup == null) {
            return false;
        }
        popup.run();
        return true;
    }
}
