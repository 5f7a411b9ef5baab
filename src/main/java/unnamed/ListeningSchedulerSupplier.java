/*
 * Supplies a Guava ListeningScheduledExecutorService by adapting a ScheduledExecutorService from
 * the injected factory through ContextUtil.toListeningExecutor, then passing the result to
 * Preconditions2.checkNotNull. Each get builds a new adapter. With a non-zero variant the factory
 * must be a ScheduledExecutorSupplier, which makes a new single-thread scheduler per call.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.ScheduledExecutorService;

public final class ListeningSchedulerSupplier implements Supplier3 {
    private final int variant;
    private final Factory provider;

    public ListeningSchedulerSupplier(Factory factory, int i) {
        this.variant = i;
        this.provider = factory;
    }

    public static ListeningScheduledExecutorService decorate(ScheduledExecutorService scheduledExecutorService) {
        ListeningScheduledExecutorService listeningScheduler = ContextUtil.toListeningExecutor(scheduledExecutorService);
        Preconditions2.checkNotNull(listeningScheduler);
        return listeningScheduler;
    }

    public static ListeningScheduledExecutorService decorateNew(ScheduledExecutorService scheduledExecutorService) {
        ListeningScheduledExecutorService listeningScheduler = ContextUtil.toListeningExecutor(scheduledExecutorService);
        Preconditions2.checkNotNull(listeningScheduler);
        return listeningScheduler;
    }

    public final ListeningScheduledExecutorService createExecutor() {
        // Variant 0 accepts any factory whose value is a ScheduledExecutorService. Other variants
        // cast the factory itself, so a mismatched factory throws ClassCastException.
        switch (this.variant) {
            case 0:
                return decorate((ScheduledExecutorService) this.provider.get());
            default:
                return decorateNew(((ScheduledExecutorSupplier) this.provider).get());
        }
    }

    @Override // unnamed.Factory
    public final Object get() {
        // Both variants end in createExecutor, where the variant actually picks the path.
        switch (this.variant) {
            case 0:
                return createExecutor();
            default:
                return createExecutor();
        }
    }
}
