/*
 * Creates a new single-thread ScheduledExecutorService on every get, with threads made by a
 * ThreadFactory from the injected factory, so each call returns a separate executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ScheduledExecutorSupplier implements Supplier3 {
    private final Factory threadFactoryProvider;

    public ScheduledExecutorSupplier(Factory factory) {
        this.threadFactoryProvider = factory;
    }

    public static ScheduledExecutorService newSingleThreadScheduler(ThreadFactory threadFactory) {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(threadFactory);
        Preconditions2.checkNotNull(service);
        return service;
    }

    @Override // unnamed.Factory
    public final ScheduledExecutorService get() {
        // The injected factory's value must be a ThreadFactory, or the cast fails.
        return newSingleThreadScheduler((ThreadFactory) this.threadFactoryProvider.get());
    }
}
