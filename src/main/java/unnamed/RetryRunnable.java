/*
 * Resends a device request when the scheduler fires it. It asks the owner's connection to retry
 * with the same type, tag, start time, options and flags. The retry count is raised by one and the
 * delay is doubled for the attempt after.
 */
package unnamed;

public final class RetryRunnable implements Runnable {
    public final RetryingCallback owner;
    public final long delayMs;
    public final RequestType requestType;
    public final String tag;
    public final long startedAt;
    public final DeviceRequest options;
    public final int flags;
    public final int retryCount;
    public final ResultListener2 listener;

    public RetryRunnable(RetryingCallback owner, long delayMs, RequestType requestType, String tag, long startedAt, DeviceRequest options, int flags, int retryCount, ResultListener2 listener) {
        super();
        this.owner = owner;
        this.delayMs = delayMs;
        this.requestType = requestType;
        this.tag = tag;
        this.startedAt = startedAt;
        this.options = options;
        this.flags = flags;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RetryingCallback owner = this.owner;
        // For example, a delay of 3000 ms gives 6000 ms next, while 6000 ms gives 10000 ms rather
        // than 12000.
        long delayMs = this.delayMs;
        // Exponential backoff, capped at ten seconds
        owner.client.retryRequest(this.requestType, this.tag, this.startedAt, this.options, this.flags, this.retryCount + 1, Math.min(delayMs + delayMs, 10000L), this.listener);
    }
}
