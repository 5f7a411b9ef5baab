package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Reads the application's fragment-context setting: whether a component fragment keeps handing
 * out its wrapped context after the fragment has been detached (set through the application
 * component's flag set; unset means no).
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean hasAttachedContext(Context context) {
        Set flags = ((ComponentEntryPoint) ((GeneratedComponentOwner) context.getApplicationContext()).generatedComponent()).emptySet();
        if (flags.isEmpty()) {
            return false;
        }
        return (Boolean) flags.iterator().next();
    }

    public static boolean hasComponentContext(Context context) {
        return hasAttachedContext(context);
    }

    public static boolean hasHostContext(Context context) {
        return hasAttachedContext(context);
    }
}
