/*
 * Session whose constructor requires the lazy provider to yield a MapSession and fails with
 * ClassCastException otherwise; the given context must supply a main looper for the Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MainSession implements Session {
    // The computed duration is discarded.
    static {
        Duration.ofSeconds(1L).toMillis();
    }

    public MainSession(Context context, LazyProvider lazyProvider) {
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        AtomicBoolean atomicBoolean2 = new AtomicBoolean();
        MapSession mapSession = (MapSession) lazyProvider.get();
        new Handler(context.getMainLooper());
    }
}
