// Stand-in for the support library's drawable container (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** g(schedule) steps the running fade between its drawables and, when asked, schedules the next step. */
public abstract class DrawableWrapper extends Drawable {
    public int fadeSteps;

    public void g(boolean schedule) {
        if (fadeSteps > 0 && --fadeSteps > 0 && schedule) {
            scheduleSelf(new TaskRunnable(this, 5), SystemClock.uptimeMillis() + 16);
        }
    }
}
