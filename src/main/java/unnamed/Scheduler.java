package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers: the checks that code runs on the main thread and the posting of work to
 * its handler. Instances are the graph's scheduler objects, which carry no state of their own.
 */
public final class Scheduler {
    private static volatile Handler mainHandler;

    public Scheduler() {
    }

    public Scheduler(AnimationEndCallback callback) {
    }

    private static Handler handler() {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (Scheduler.class) {
                handler = mainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    mainHandler = handler;
                }
            }
        }
        return handler;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static void assertMainThread() {
        checkMainThread();
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    /** Runs the task at once when already on the main thread, else posts it there. */
    public static void postOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }
}
