// Stand-in for the Play services phenotype (flag configuration) session (closed host code): only the members the app calls.
package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * One package's flag-configuration session. TaskRunnable2 starts (kind 5) and stops (kind 6) it and
 * asks for its configuration snapshot (kind 7), which ResultCallback5 kind 15 hands back to commit.
 * Without Play services there is no configuration service: a request fails and no snapshot is kept.
 */
public class PhenotypeSession {
    private static final String TAG = "PhenotypeSession";

    /** Empty while the session is not registered with the configuration service. */
    public String sessionId = "";
    public String requestKey;
    public ScanContext context = new ScanContext();
    public volatile boolean started;
    public volatile Object snapshot;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** A fetched configuration snapshot becomes the session's current one. */
    public void commit(Object snapshot) {
        this.snapshot = snapshot;
    }

    /** The session's client context: where its requests and their results run. */
    public static class ScanContext {
        public Executor executor() {
            return MoreExecutors.directExecutor();
        }
    }

    /** A request for the configuration snapshot stored under a key. */
    public static class ScanRequest {
        public final String key;

        public ScanRequest(String key) {
            this.key = key;
        }
    }

    /** The configuration client of a context. */
    public static class ScanClientFactory {
        public static ScanClientFactory get(ScanContext context) {
            return new ScanClientFactory();
        }

        /** No configuration service is present: the request fails. */
        public ListenableFuture request(ScanRequest request, Executor executor) {
            Log.w(TAG, "No configuration service for " + request.key);
            return Futures.immediateFailedFuture(new IllegalStateException("Configuration service unavailable"));
        }
    }
}
