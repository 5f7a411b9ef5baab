// Stand-in for the Play services pending result of a Clearcut call (closed host code): only the members called.
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A call to the service that runs later; its status is set once it ran or failed. */
public abstract class PendingLogResult implements Runnable {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Status status;

    public final void setResult(Status status) {
        this.status = status;
        done.countDown();
    }

    /** The call's status, or null if it has not ended within the time. */
    public final Status await(long millis) throws InterruptedException {
        done.await(millis, TimeUnit.MILLISECONDS);
        return status;
    }
}
