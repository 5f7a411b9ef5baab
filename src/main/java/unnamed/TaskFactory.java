package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;

/**
 * The mode must match the constructor used. Mode 0 expects a SubmittingExecutor source, and every
 * other mode expects a Factory that yields a PlacesHelper.
 */
public final class TaskFactory implements BundleConverter {
    private final int mode;
    public final Object source;

    public TaskFactory(ScheduledTaskExecutor executor, int mode) {
        this.mode = mode;
        this.source = executor;
    }

    public TaskFactory(Factory factory, int mode) {
        this.mode = mode;
        this.source = factory;
    }

    @Override
    public final ListenableTask createFromBundle(Bundle bundle) {
        switch (this.mode) {
            case 0:
                {
                    Object source = this.source;
                    LogCallable callable = LogCallable.appLogAttachment;
                    // The bundle is ignored. The app-log attachment is produced on the executor.
                    return ((SubmittingExecutor) source).submit(callable);
                }
            default:
                {
                    PlacesHelper placesHelper = (PlacesHelper) ((Factory) this.source).get();
                    Dispatcher dispatcher = ((ListenersHolder) placesHelper.second).dispatcher;
                    ResultFuture settableFuture = ResultFuture.create();
                    // The future is completed by DispatchTask on the dispatcher's executor.
                    // Failures are then caught with Handlers.CLEANUP on the calling thread.
                    dispatcher.executor.execute(new DispatchTask(dispatcher, settableFuture));
                    ListenableTask transform = FutureTransforms.transform(settableFuture, ResultFunctions.identity, (Executor) placesHelper.first);
                    settableFuture.addListener(new CompletionListener(settableFuture, 9), (Executor) placesHelper.first);
                    return FutureTransforms.catching(transform, Handlers.CLEANUP, InlineExecutor.INSTANCE);
                }
        }
    }
}
