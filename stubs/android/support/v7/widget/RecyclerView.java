// Stand-in for the support library's RecyclerView (renamed members): only what TaskRunnable's support group uses.
package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * s: the first layout is done; q: attached; u: layout suppressed; t: a layout waits for the
 * suppression to end; r() consumes the pending updates; C runs pending item animations; K: that run is posted.
 */
public class RecyclerView extends FrameLayout {
    public boolean s;
    public boolean q;
    public boolean u;
    public boolean t;
    public boolean K;
    public ItemAnimator C;
    public int pendingUpdates;

    public RecyclerView(Context context) {
        super(context);
    }

    public void r() {
        pendingUpdates = 0;
        t = false;
    }

    /** Runs the item animations queued since the last run. */
    public static class ItemAnimator {
        public final java.util.ArrayList<Runnable> pending = new java.util.ArrayList<>();

        public void e() {
            for (Runnable animation : new java.util.ArrayList<>(pending)) {
                animation.run();
            }
            pending.clear();
        }
    }
}
