/*
 * Supplies the Application to dependency injection. Both get() and provide() go through
 * provideApplication, which casts the module's context to Context and its application context to
 * Application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Binding of the Application, taken from the app's context module.
 */
public final class ApplicationFactory implements Factory {
    private final CastSession2 module;

    public ApplicationFactory(CastSession2 module) {
        this.module = module;
    }

    public static Application provideApplication(CastSession2 module) {
        // The module's context must be a Context and its application context an Application, or
        // these casts throw ClassCastException.
        Context context = (Context) module.context;
        Application application = (Application) context.getApplicationContext();
        // A null application context ends in an exception rather than a null result.
        if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return application;
    }

    @Override
    public final Application get() {
        return provideApplication(module);
    }

    @Override
    public final Application provide() {
        return get();
    }
}
