// Stand-in for the Tag Manager container result (closed host code): only the members the app calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * The outcome of loading a tag container: its status and, when loaded, the container.
 */
public class ContainerResult implements Result, LocaleSource, Container {
    public Status status;
    public Object container;

    public ContainerResult(Status status, Object container) {
        this.status = status;
        this.container = container;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** The loaded container, null when loading failed. */
    @Override
    public Object get() {
        return container;
    }

    /** Whether the load has finished: a result has its status. */
    @Override
    public boolean isReady() {
        return status != null;
    }

    private ResultCallback callback;

    /**
     * The result reaches the callback on the main thread once the load has finished (at once
     * when it already has, after the caller returns).
     */
    @Override
    public synchronized void setCallback(ResultCallback callback) {
        this.callback = callback;
        if (isReady()) {
            deliver();
        }
    }

    /** Ends the load with its status and container, and hands the result to the callback. */
    public synchronized void setResult(Status status, Object container) {
        this.status = status;
        this.container = container;
        if (callback != null) {
            deliver();
        }
    }

    private void deliver() {
        final ResultCallback target = callback;
        callback = null;
        new Handler(Looper.getMainLooper()).post(() -> target.onResult(ContainerResult.this));
    }

    /** The announcement load status this result stands for. */
    public AnnouncementStatus toAnnouncementStatus() {
        return new AnnouncementStatus(status.isSuccess(), status.getStatusCode());
    }
}
