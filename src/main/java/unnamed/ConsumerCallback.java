/*
 * Adapts two Consumer callbacks to Guava's FutureCallback, so a future's outcome goes to the first
 * consumer on success and to the second on failure.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.function.Consumer;

public final class ConsumerCallback implements FutureCallback {
    final Consumer successConsumer;
    final Consumer failureConsumer;

    /**
     * The first consumer receives success values and the second receives the failure Throwable.
     */
    public ConsumerCallback(Consumer consumer, Consumer consumer2) {
        this.successConsumer = consumer;
        this.failureConsumer = consumer2;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.failureConsumer.accept(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.successConsumer.accept(obj);
    }
}
