package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AttachmentReader implements BundleConverter {
    public static final enn LOG = enn.h();
    public final Context context;
    private final ewa executor;

    public AttachmentReader(Context context, ewa executor) {
        this.context = context;
        this.executor = executor;
    }

    /**
     * Without an "attachments" key nothing is submitted, and the result comes from eqw.k(fra.a).
     */
    @Override
    public final evz createFromBundle(Bundle bundle) {
        evz listenableTask;
        bundle.getClass();
        String string = bundle.getString("attachments");
        if (string != null) {
            // All file reading happens inside the submitted task, not in this call.
            listenableTask = this.executor.submit(new MultiTaskCallable(this, string, 0));
            listenableTask.getClass();
        } else {
            listenableTask = eqw.k(fra.a);
        }
        return listenableTask;
    }
}
