package unnamed;

import android.content.Context;

/**
 * First step of the app's start: gives the flag reading its context. A flag read before this
 * fails ("Must call PhenotypeContext.setContext() first").
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    /**
     * Sets the flags' context to the application context, once; later calls keep the first.
     */
    public static void init(Context context) {
        synchronized (AppInitializer.class) {
            if (ScanConfig.context == null) {
                Context appContext = context.getApplicationContext();
                ScanConfig.context = appContext != null ? appContext : context;
            }
        }
    }
}
