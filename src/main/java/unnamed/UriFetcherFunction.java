package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The next step of a UriFetcher. Mode 6 runs once the uri future is done and fetches (MultiTask
 * kind 3); mode 7 runs once the error handler allowed a retry and fetches again the same way.
 */
public final class UriFetcherFunction implements AsyncFunction {
    private final UriFetcher fetcher;
    private final int mode;

    public UriFetcherFunction(UriFetcher fetcher, int mode) {
        this.fetcher = fetcher;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        switch (mode) {
            case 6:
            case 7:
                // The input (the Uri, or the handler's result) is not used: kind 3 reads the
                // already completed uri future itself.
                return new MultiTask(fetcher, 3).call();
            default:
                throw new IllegalStateException("No UriFetcher step of mode " + mode);
        }
    }
}
