package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * The context the app's flags are read against. AppInitializer sets {@link #context} to the
 * application context at start; the flag readers record whether they ran before that, and share
 * one instance (with one background executor) per process.
 */
public final class ScanConfig {
    /** The application context; null until AppInitializer.init runs. */
    public static volatile Context context;
    public static final Object lock = new Object();
    /** The application context as the logger's verifier last saw it. */
    public static volatile Context appContext;
    public static volatile boolean flagsRead;
    public static volatile boolean flagsResolved;
    /** Where a flag was first read while no context was set (kept for the error report). */
    public static volatile Object readBeforeContextTrace;
    public static volatile Object resolvedBeforeContextTrace;

    private static ScanConfig instance;

    private final ListeningExecutorService executor;

    private ScanConfig(Context context) {
        synchronized (lock) {
            if (appContext == null) {
                appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }
        }
        this.executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }

    public static ScanConfig getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ScanConfig(context);
            }
            return instance;
        }
    }

    /** The single background executor the flag readers run their work on. */
    public final ListeningExecutorService getExecutor() {
        return executor;
    }
}
