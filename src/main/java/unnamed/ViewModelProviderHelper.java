package unnamed;

import android.content.SharedPreferences;

/**
 * The app component's binding over the app's default preferences (ModuleProvider kind 6). No
 * kept code reads it, so it only holds the preferences.
 */
public final class ViewModelProviderHelper {
    public final SharedPreferences prefs;

    public ViewModelProviderHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
