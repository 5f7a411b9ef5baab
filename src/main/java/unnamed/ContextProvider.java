/*
 * Binding that reads the context module's context on each get and never hands out null.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the application context held by the app's context module.
 */
public final class ContextProvider implements Factory {
    private final CastSession2 module;

    public ContextProvider(CastSession2 module, byte[] unused) {
        this.module = module;
    }

    @Override
    public final Context get() {
        Context context = (Context) this.module.context;
        // An unset context throws here, at injection, rather than reaching dependents as null.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }

    @Override
    public final Context provide() {
        return get();
    }
}
