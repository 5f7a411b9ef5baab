package unnamed;

import android.content.Context;

public final class AttachmentReaderFactory implements fmw {
    private final fqi contextSource;
    private final fqi executorSource;

    public AttachmentReaderFactory(fqi contextSource, fqi executorSource) {
        this.contextSource = contextSource;
        this.executorSource = executorSource;
    }

    /**
     * Builds a fresh reader per call; the casts throw ClassCastException unless the sources are
     * fmp and ListeningSchedulerSupplier.
     */
    @Override
    public final AttachmentReader a() {
        Context context = ((fmp) this.contextSource).a();
        ewd executor = ((ListeningSchedulerSupplier) this.executorSource).createExecutor();
        return new AttachmentReader(context, executor);
    }
}
