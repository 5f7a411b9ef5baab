package unnamed;

/**
 * Tracks the one outstanding request of a media channel: its id (-1 when none) and the callback
 * that hears its result. All access holds LOCK.
 */
public final class RequestHolder {
    public static final Object LOCK = new Object();

    public int requestId = -1;
    public ResultCallback6 callback;

    /** Ends the outstanding request and hands the result to its callback. */
    public final void complete(Object result) {
        ResultCallback6 done;
        synchronized (LOCK) {
            if (requestId == -1) {
                return;
            }
            done = callback;
            requestId = -1;
            callback = null;
        }
        if (done != null) {
            done.onResult(result);
        }
    }
}
