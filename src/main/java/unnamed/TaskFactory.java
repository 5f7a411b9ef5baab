/*
 * Produces a future list of app-log attachments. Mode 0 submits LogCallable.appLogAttachment to an
 * executor service. Other modes queue a task on a dispatcher around the ContextClient's executor.
 * When that task's future completes, they read the wifisetup_app_log file from the app's files
 * directory on the PlacesHelper's first executor. Any failure along the way goes to
 * Handlers.CLEANUP.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/**
 * The mode must match the constructor used. Mode 0 expects an executor service source, and every
 * other mode expects a Factory that yields a PlacesHelper.
 */
public final class TaskFactory implements BundleConverter {
    private final int mode;
    public final Object source;

    public TaskFactory(ListeningExecutorService executor, int mode) {
        this.mode = mode;
        this.source = executor;
    }

    public TaskFactory(Factory factory, int mode) {
        this.mode = mode;
        this.source = factory;
    }

    @Override
    public final ListenableFuture createFromBundle(Bundle bundle) {
        switch (this.mode) {
            case 0:
                {
                    Object source = this.source;
                    LogCallable callable = LogCallable.appLogAttachment;
                    // The callable runs on that service, and its result list completes the
                    // returned future.
                    return ((ListeningExecutorService) source).submit(callable);
                }
            default:
                {
                    PlacesHelper placesHelper = (PlacesHelper) ((Factory) this.source).get();
                    // A new Dispatcher is created on each call around the ContextClient's
                    // executor. DispatchTask receives the settable future that gates the file
                    // read.
                    ListenersHolder.Dispatcher dispatcher = new ListenersHolder.Dispatcher(((ContextClient) placesHelper.second).executor);
                    SettableFuture settableFuture = SettableFuture.create();
                    dispatcher.executor.execute(new DispatchTask(dispatcher, settableFuture));
                    // Once the writes queued before it are done, the app log they went to is attached.
                    File log = new File(((ContextClient) placesHelper.second).context.getFilesDir(), "wifisetup_app_log");
                    ListenableFuture transform = Futures.transform(settableFuture, flushed -> {
                        try {
                            // A missing file yields an empty list rather than a failure. A read
                            // error is rethrown as UncheckedIOException so that it fails the
                            // transformed future.
                            return log.exists() ? ImmutableList.of(new ScriptEnvironment("wifisetup_app_log", Files.readAllBytes(log.toPath()))) : ImmutableList.of();
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    }, (Executor) placesHelper.first);
                    // The CompletionListener runs on the same executor as the file read once the
                    // settable future completes.
                    settableFuture.addListener(new CompletionListener(settableFuture, 9), (Executor) placesHelper.first);
                    // A Throwable from either stage is passed to Handlers.CLEANUP. The direct
                    // executor runs that handler on whichever thread completes the failed future.
                    return Futures.catching(transform, Throwable.class, Handlers.CLEANUP, MoreExecutors.directExecutor());
                }
        }
    }
}
