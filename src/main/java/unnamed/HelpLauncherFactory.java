/*
 * Supplies a new HelpLauncher on every get() call. It resolves its providers, builds a clock
 * executor and an intent helper itself, and passes everything to create.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HelpLauncherFactory implements Supplier3 {
    private final Factory accountSetProvider;
    private final Factory memoryTrimmerProvider;
    private final Factory cacheProvider;
    private final Factory clockProvider;
    private final Factory dataStoreProvider;
    private final Factory executorProvider;
    private final Factory helpContextProvider;

    @Override
    public final HelpLauncher get() {
        SessionState sessionState = (SessionState) this.helpContextProvider.get();
        CastDeviceManager2 castDeviceManager2 = (CastDeviceManager2) this.dataStoreProvider.get();
        // The clock comes from ThreadProvider rather than from clockProvider, which is only
        // verified.
        Executor3 clock = ThreadProvider.createExecutor();
        Checks.verifyProvider(this.clockProvider);
        MemoryTrimmer memoryTrimmer = (MemoryTrimmer) this.memoryTrimmerProvider.get();
        // accountSetProvider must be a SetProvider and cacheProvider a ListeningSchedulerSupplier,
        // or these casts throw ClassCastException. The scheduler supplier's executor becomes the
        // launcher's feedbackLauncher.
        Set set = ((SetProvider) this.accountSetProvider).get();
        return create(sessionState, castDeviceManager2, clock, set, ThreadProvider.createIntentUtil(), (Executor) this.executorProvider.get(), ((ListeningSchedulerSupplier) this.cacheProvider).createExecutor());
    }

    /**
     * Argument order here is help context, data store, clock, memory trimmer, account set,
     * executor, cache. This differs from create's parameter order, so callers must follow this
     * signature.
     */
    public HelpLauncherFactory(Factory helpContextProvider, Factory dataStoreProvider, Factory clockProvider, Factory memoryTrimmerProvider, Factory accountSetProvider, Factory executorProvider, Factory cacheProvider) {
        this.helpContextProvider = helpContextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.clockProvider = clockProvider;
        this.memoryTrimmerProvider = memoryTrimmerProvider;
        this.accountSetProvider = accountSetProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Passes null for the launcher's trailing byte[] argument.
     */
    public static HelpLauncher create(SessionState sessionState, CastDeviceManager2 castDeviceManager2, Executor3 clock, Set set, IntentUtil cache, Executor executor, ListeningExecutorService feedbackLauncher) {
        return new HelpLauncher(sessionState, castDeviceManager2, clock, set, cache, executor, feedbackLauncher, null);
    }
}
