/*
 * View model holding a session, a timeout in milliseconds, a handler the constructor leaves null,
 * and a timeout runnable built with this instance.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.ViewModel;

public final class HandlerTask extends ViewModel {
    public final Runnable timeoutTask = new TaskRunnable(this, 9);
    public final BrightnessControl session;
    public final long timeoutMillis;
    public Handler handler;

    public HandlerTask(BrightnessControl session, long timeoutMillis) {
        this.session = session;
        this.timeoutMillis = timeoutMillis;
    }
}
