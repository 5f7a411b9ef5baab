// Stand-in for the support library's Toolbar (renamed members): only what TaskRunnable's support group uses.
package android.support.v7.widget;

/** u() shows the overflow menu. */
public class Toolbar {
    public boolean overflowShown;

    public boolean u() {
        overflowShown = true;
        return true;
    }
}
