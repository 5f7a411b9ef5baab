// Stand-in for the support library's fragment transition holder (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The container b, its animated view c, and d, the signal that the view's transition is done. */
public class TransitionHolder {
    public ViewGroup b;
    public View c;
    public Signal d = new Signal();

    /** b() marks the transition as done. */
    public static class Signal {
        public boolean done;

        public void b() {
            done = true;
        }
    }
}
