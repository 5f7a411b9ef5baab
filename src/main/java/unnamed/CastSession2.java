package unnamed;

import android.content.Context;

/**
 * Holds the application context that the app's component is built over: AppComponent keeps it as
 * contextProvider, and its context providers hand out {@link #context}.
 */
public final class CastSession2 {
    public final Object context;

    public CastSession2(Context context) {
        this.context = context;
    }
}
