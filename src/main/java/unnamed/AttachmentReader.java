/*
 * Turns a Bundle into a future list of attachments. When the bundle holds an "attachments" string,
 * a kind-0 MultiTaskCallable gets that string on the injected executor, and it splits and reads
 * the files through this reader's context. The public context field is what that read step opens
 * files from. LOG is where read failures are recorded.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class AttachmentReader implements BundleConverter {
    public static final GoogleLogger LOG = GoogleLogger.forEnclosingClass();
    public final Context context;
    private final ListeningExecutorService executor;

    public AttachmentReader(Context context, ListeningExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    /**
     * Without an "attachments" key nothing is submitted, and the result is an empty list.
     */
    @Override
    public final ListenableFuture createFromBundle(Bundle bundle) {
        ListenableFuture listenableTask;
        // Throws NullPointerException on a null bundle before any lookup is made.
        bundle.getClass();
        String string = bundle.getString("attachments");
        if (string != null) {
            listenableTask = this.executor.submit(new MultiTaskCallable(this, string, 0));
            listenableTask.getClass();
        } else {
            listenableTask = Futures.immediateFuture(ImmutableList.of());
        }
        return listenableTask;
    }
}
