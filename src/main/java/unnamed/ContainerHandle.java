package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handle on a loaded tag container: QueueHolder keeps one per container (in its stash map), and
 * EventForwarder hands each data-layer event to every handle. Events are evaluated by the
 * container's runtime on the loader's looper, in the order they arrive.
 */
public final class ContainerHandle {
    public final QueueHolder owner;
    private final Handler handler;
    private volatile ContainerRuntime runtime;

    public ContainerHandle(QueueHolder owner, Looper looper, ContainerRuntime runtime) {
        this.owner = owner;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.runtime = runtime;
    }

    public final ContainerRuntime getRuntime() {
        return runtime;
    }

    /** A newer resource was loaded: later events go to its runtime. */
    public final void setRuntime(ContainerRuntime runtime) {
        this.runtime = runtime;
    }

    public final void handleEvent(final String eventName) {
        final ContainerRuntime current = runtime;
        if (current == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                current.evaluate(eventName);
            }
        });
    }

    /** The handle is dropped: no further event reaches the runtime. */
    public final void release() {
        runtime = null;
        handler.removeCallbacksAndMessages(null);
    }
}
