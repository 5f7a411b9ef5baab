// Stand-in for the Tag Manager container loading (closed host code): only the members the app calls.
package unnamed;

import android.content.Context;

/** The app-wide set-up of container loading: it keeps the application context. */
public final class ContainerInit {
    public static volatile Context applicationContext;

    private ContainerInit() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
