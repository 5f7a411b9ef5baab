package unnamed;

import android.content.Context;
import java.util.Map;

/**
 * Data-layer listener that keeps the application context. Pushed updates need no handling here;
 * it only holds the context for the tag container's lifetime.
 */
public final class AppContextListener implements DataListener {
    private final Context context;

    public AppContextListener(Context context) {
        this.context = context;
    }

    @Override
    public void onEvent(Map update) {
        // Nothing to do: the app needs no reaction to data-layer pushes from this listener.
    }
}
