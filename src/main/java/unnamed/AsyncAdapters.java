package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

/**
 * Adapts the app's async steps to Guava's AsyncFunction, for chaining with Futures.transformAsync.
 */
public final class AsyncAdapters {
    private AsyncAdapters() {
    }

    /** A step that already is an AsyncFunction is used as it is. */
    public static AsyncFunction adapt(AsyncFunction function) {
        return function;
    }
}
