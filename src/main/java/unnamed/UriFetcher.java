package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Fetches what a URI points to once the URI itself is known (MultiTask kinds 2 and 3): kind 2
 * waits for uri and then fetches on executor; a failed fetch goes to errorHandler unless it is a
 * PermanentException, and the fetch is tried again when the handler's future completes.
 */
public abstract class UriFetcher {
    /** Completes with the Uri to fetch. */
    public final ListenableFuture uri;
    /** Runs the fetch and the retries. */
    public final Executor executor;
    /** Decides what happens after a failed fetch; its future completing means "try again". */
    public final ErrorHandler errorHandler;

    protected UriFetcher(ListenableFuture uri, Executor executor, ErrorHandler errorHandler) {
        uri.getClass();
        executor.getClass();
        errorHandler.getClass();
        this.uri = uri;
        this.executor = executor;
        this.errorHandler = errorHandler;
    }

    /** Reads the content at uri; a PermanentException (or one as cause) is never retried. */
    public abstract Object fetch(Uri uri) throws IOException;

    /** Starts the fetch: waits for uri, then fetches (MultiTask kind 2). */
    public final ListenableFuture start() throws java.util.concurrent.ExecutionException {
        return new MultiTask(this, 2).call();
    }

    /** Handles a failed fetch. */
    public interface ErrorHandler {
        /**
         * Returns a future that completes when the fetch may be tried again, or fails to give up
         * with that failure.
         */
        ListenableFuture handle(IOException error, BootstrapEventLogger logger);
    }
}
