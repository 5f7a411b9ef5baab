package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Wi-Fi networks the user chose to keep for later setups, keyed by SSID. They are read once
 * from the app's private preferences; callers change {@link #networks} and then call {@link #save}.
 */
public final class SavedNetworkStore {
    private static final String PREFS_NAME = "saved_networks";
    private static final String KEY = "networks";

    private final SharedPreferences preferences;
    public final Map networks = new LinkedHashMap();

    public SavedNetworkStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY, null);
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    SavedNetworkInfo info = new SavedNetworkInfo(array.getJSONObject(i));
                    if (info.ssid != null) {
                        networks.put(info.ssid, info);
                    }
                }
            } catch (JSONException e) {
                // An unreadable list is dropped; the next save writes a fresh one.
                networks.clear();
            }
        }
    }

    /** Writes the current networks back. */
    public final void save() {
        JSONArray array = new JSONArray();
        for (Object info : networks.values()) {
            array.put(((SavedNetworkInfo) info).toJson());
        }
        preferences.edit().putString(KEY, array.toString()).apply();
    }
}
