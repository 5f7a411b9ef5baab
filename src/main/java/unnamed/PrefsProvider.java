package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file: terms acceptance, permission-request flags and setup salts.
 * It replaced the default preferences, whose keys the application migrates once on start.
 */
public final class PrefsProvider {
    private static final String PREFS_NAME = "app_prefs";

    private PrefsProvider() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
