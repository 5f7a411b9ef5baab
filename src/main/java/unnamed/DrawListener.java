package unnamed;

import android.view.ViewTreeObserver;

/**
 * A draw listener of the startup measurement; GlobalLayoutRemover takes it off its view again at
 * the next layout.
 */
public abstract class DrawListener implements ViewTreeObserver.OnDrawListener {
    /** The measurement's flags; the first-draw tasks read them before they record. */
    public static int flags;
}
