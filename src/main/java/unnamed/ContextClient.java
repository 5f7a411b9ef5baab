package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * A client bound to the application context, doing its work on the given executor.
 */
public final class ContextClient {
    public final Context context;
    public final ListeningExecutorService executor;

    public ContextClient(Context context, ListeningExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
