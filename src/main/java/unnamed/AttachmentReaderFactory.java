package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

public final class AttachmentReaderFactory implements Supplier3 {
    private final Factory contextSource;
    private final Factory executorSource;

    public AttachmentReaderFactory(Factory contextSource, Factory executorSource) {
        this.contextSource = contextSource;
        this.executorSource = executorSource;
    }

    /**
     * Builds a fresh reader per call; the casts throw ClassCastException unless the sources are
     * ContextProvider and ListeningSchedulerSupplier.
     */
    @Override
    public final AttachmentReader get() {
        Context context = ((ContextProvider) this.contextSource).get();
        ListeningScheduledExecutorService executor = ((ListeningSchedulerSupplier) this.executorSource).createExecutor();
        return new AttachmentReader(context, executor);
    }
}
