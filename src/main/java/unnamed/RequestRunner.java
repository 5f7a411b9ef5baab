/*
 * Holds the requests, executor and an optional listener; start submits a single Task built from
 * this runner, and RequestCallback reports the ResultCode it yields to the listener.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

// Runner for a batch of requests.
public final class RequestRunner {
    public static final Logger2 LOG = Logger2.forName("dzg");

    public void start() {
        // The direct executor runs the callback on whichever thread completes the future, usually
        // the executor's worker.
        Futures.addCallback(executor.submit(new Task(this, 6)), new RequestCallback(this), MoreExecutors.directExecutor());
    }

    public RequestRunner(ListeningExecutorService executor, BaseRequest... requests) {
        this.requests = requests;
        this.executor = executor;
    }

    public final BaseRequest[] requests;
    public final ListeningExecutorService executor;
    public ResultListener2 listener;
    public BaseRequest currentRequest;
}
