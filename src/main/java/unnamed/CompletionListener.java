package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs when a future completes and reports a failed outcome to the log (the future's own
 * listeners handle the result).
 */
public final class CompletionListener implements Runnable {
    private static final Logger2 logger = Logger2.create("CompletionListener");
    private final ListenableFuture future;
    private final int kind;

    public CompletionListener(ListenableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            Futures.getDone(future);
        } catch (ExecutionException e) {
            Log2.logWithCause(logger.atWarning(), "Task " + kind + " failed", 1, e.getCause());
        } catch (CancellationException e) {
            Log2.log(logger.atWarning(), "Task " + kind + " was cancelled", 2);
        }
    }
}
