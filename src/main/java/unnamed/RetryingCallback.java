/*
 * Wraps a listener for one device request and decides, per result, whether to retry, fall back or
 * pass the result on. LAT errors and retryable errors are rescheduled through Scheduler with a
 * RetryRunnable until the count passes the options' retry limit. An HTTPS connection error on a
 * connection with no earlier success is resent at once with TLS off. Each success raises the
 * connection's attempts counter, which ends that fallback for later errors.
 */
package unnamed;

import android.os.SystemClock;

final class RetryingCallback implements ResultListener2 {
    final DeviceConnection client;
    final String tag;
    final ResultListener2 listener;
    final RequestType requestType;
    final long startTime;
    final int retryCount;
    final DeviceRequest options;
    final int maxRetries;
    final long delayMs;

    public RetryingCallback(DeviceConnection client, String tag, ResultListener2 listener, RequestType requestType, long startTime, int retryCount, DeviceRequest options, int maxRetries, long delayMs) {
        super();
        this.client = client;
        this.tag = tag;
        this.listener = listener;
        this.requestType = requestType;
        this.startTime = startTime;
        this.retryCount = retryCount;
        this.options = options;
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
    }

    /**
     * Gives up on the LAT path by reporting LAT_NOT_LINKED to the wrapped listener, whatever the
     * original error was.
     */
    private void reportNotLinked() {
        ResultCode code = ResultCode.LAT_NOT_LINKED;
        if(this.requestType != null) {
            OnceGuard.disable();
            EnumLogUtil.appendEnumName("CAST_V1_LOCAL_", this.requestType);
        }

        this.listener.onError(code);
    }

    @Override
    public final void onCancelled() {
        this.listener.onCancelled();
    }

    @Override
    public final void onSuccess() {
        SystemClock.elapsedRealtime();
        // A device that answered once has shown that its TLS works, so later errors are not retried
        // without TLS.
        this.client.attempts++;
        this.listener.onSuccess();
        if(this.requestType != null) {
            OnceGuard.disable();
            EnumLogUtil.appendEnumName("CAST_V1_LOCAL_", this.requestType);
        }
    }

    @Override
    public final void onError(ResultCode code) {
        // Errors that arrive after the connection reports this start time as cancelled are
        // dropped, so the listener hears nothing.
        if(this.client.isCancelled(this.startTime)) {
            return;
        }

        SystemClock.elapsedRealtime();
        // LAT errors are retried regardless of code.retryable, unless the connection is marked not
        // linked or the count is over the limit.
        if(code == ResultCode.LAT_ERROR) {
            if(this.requestType != null) {
                OnceGuard.disable();
                EnumLogUtil.appendEnumName("CAST_V1_LOCAL_", this.requestType);
            }

            if(this.client.notLinked) {
                this.reportNotLinked();
                return;
            }

            // The check uses >, so with retries = 2 a retryCount of 2 still reschedules and 3
            // gives up. A limit of 0 still allows a retry at count 0.
            if(this.retryCount > this.options.retries) {
                this.reportNotLinked();
                return;
            }

            Scheduler.postDelayed(new RetryRunnable(this, this.delayMs, this.requestType, this.tag, this.startTime, this.options, this.maxRetries, this.retryCount, this.listener), this.delayMs);
            return;
        }
        else {
            if(code == ResultCode.HTTPS_CONNECTION_ERROR) {
                if(this.client.attempts == 0) {
                    // Retry once without TLS
                    this.client.fallback = true;
                    this.options.useTls = false;
                    // The retry keeps the same retryCount and delay, so the fallback uses up no
                    // retry. The options object itself now has TLS off for any later retry built
                    // from it.
                    this.client.retryRequest(this.requestType, this.tag, this.startTime, this.options, this.maxRetries, this.retryCount, this.delayMs, this.listener);
                    return;
                }

                // After any earlier success the HTTPS error becomes a plain ERROR, which may still
                // be retried below if that code is retryable.
                code = ResultCode.ERROR;
            }

            if(code.retryable) {
                int retries = this.options.retries;
                // Unlike the LAT path, a limit of zero disables retries here. With retries = 3,
                // counts up to 3 are rescheduled.
                if(this.retryCount <= retries && retries != 0) {
                    Scheduler.postDelayed(new RetryRunnable(this, this.delayMs, this.requestType, this.tag, this.startTime, this.options, this.maxRetries, this.retryCount, this.listener), this.delayMs);
                    return;
                }
            }

            if(this.requestType != null) {
                OnceGuard.disable();
                EnumLogUtil.appendEnumName("CAST_V1_LOCAL_", this.requestType);
            }

            this.listener.onError(code);
            return;
        }
    }
}
