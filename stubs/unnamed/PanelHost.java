// Stand-in for the support library's toolbar action bar (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.view.Menu;
import android.view.Window;

/** z(): the panel's menu; b: the window callback that fills and prepares it. */
public class PanelHost {
    public Window.Callback b;
    public Menu menu;

    public Menu z() {
        return menu;
    }
}
