// Stand-in for the support library's MenuBuilder (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.view.Menu;

/** s() stops telling of item changes while the menu is rebuilt; r() starts again. */
public abstract class MenuBuilder implements Menu {
    public boolean held;

    public void s() {
        held = true;
    }

    public void r() {
        held = false;
    }
}
