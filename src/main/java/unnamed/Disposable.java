package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * A broadcast receiver that lives for one attempt: register() registers it for its intent filter
 * and starts the attempt's time limit; when the time is up before the attempt ended, onAborted()
 * runs. Subclasses end the attempt with unregister().
 */
public abstract class Disposable {
    public final Context context;
    public final Handler handler;
    private final long timeoutMillis;
    /** Hands each broadcast on to onReceive(Intent). */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Disposable.this.onReceive(intent);
        }
    };
    /** Posted for timeoutMillis when registered: the attempt took too long. */
    public final Runnable timeoutRunnable = () -> onAborted();
    public boolean registered;

    public Disposable(Context context, Handler handler, long timeoutMillis) {
        this.context = context;
        this.handler = handler;
        this.timeoutMillis = timeoutMillis;
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onReceive(Intent intent);

    public abstract void onAborted();

    public abstract void unregister();

    public final void register() {
        if (registered) {
            return;
        }
        context.registerReceiver(receiver, getIntentFilter());
        registered = true;
        handler.postDelayed(timeoutRunnable, timeoutMillis);
    }
}
