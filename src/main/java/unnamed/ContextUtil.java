/*
 * Each boolean helper here gives the same answer, the application's fragment-context setting as
 * ContextUtils reads it. The two executor helpers both wrap a scheduler with Guava's listening
 * decorator.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Static helpers of the component fragments (the fragment-context setting, see ContextUtils) and
 * of the executors (a scheduler decorated to hand out listenable futures).
 */
public final class ContextUtil {
    private ContextUtil() {
    }

    /**
     * Needs an application context that owns the generated component; false when the component's
     * flag set is empty.
     */
    public static boolean hasBaseContext(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    /**
     * Reads the same single setting as hasBaseContext, so a change to that setting moves all eight
     * results together.
     */
    public static boolean isContextFixEnabled(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    public static boolean isDirectBoot(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    public static boolean isDirectBootAware(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    public static boolean isInjectableContext(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    public static boolean needsParentContext(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    public static boolean shouldUseParentContext(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    public static boolean useFallbackContext(Context context) {
        return ContextUtils.hasAttachedContext(context);
    }

    /**
     * Work still runs on the given scheduler; the wrapper only makes submit and schedule return
     * futures that accept listeners.
     */
    public static ListeningScheduledExecutorService toListeningExecutor(ScheduledExecutorService executor) {
        return MoreExecutors.listeningDecorator(executor);
    }

    /**
     * Same wrapping as toListeningExecutor.
     */
    public static ListeningScheduledExecutorService decorate(ScheduledExecutorService executor) {
        return MoreExecutors.listeningDecorator(executor);
    }
}
