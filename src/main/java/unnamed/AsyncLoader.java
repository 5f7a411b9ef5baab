/*
 * Performs one of two loads when called, chosen by kind: kind 0 takes a context from a weak
 * reference and calls apz.d with version and name, and any other kind calls FontLoader.load with
 * key, context, Font and version. Kind must match the constructor used, because call casts source
 * and payload to the types that constructor stores.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class AsyncLoader implements Callable {
    final Context context;
    final Object payload;
    final Object source;
    private final int kind;
    final int version;

    @Override
    public final Object call() {
        int loaderKind = this.kind;
        if (loaderKind == 0) {
            Context context = (Context) ((WeakReference) this.source).get();
            // Falls back to the held context once the referenced one has been collected.
            if (context == null) {
                context = this.context;
            }
            return apz.d(context, this.version, (String) this.payload);
        }
        Object source = this.source;
        return FontLoader.load((String) source, this.context, (Font) this.payload, this.version);
    }

    public AsyncLoader(String key, Context context, Font typeface, int version, int kind) {
        this.kind = kind;
        this.source = key;
        this.context = context;
        this.payload = typeface;
        this.version = version;
    }

    public AsyncLoader(WeakReference contextReference, Context context, int version, String name, int kind) {
        this.kind = kind;
        this.source = contextReference;
        this.context = context;
        this.version = version;
        this.payload = name;
    }
}
