package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The orchestrations this app knows, keyed by id, each with the users linked to it. They are kept
 * in the app's private preferences, one JSON value per id ({"users": [{"name", "email"}, ...]});
 * refresh() reads them again so a screen shows what is kept now.
 */
public final class OrchestrationController {
    private static final String PREFS_NAME = "orchestrations";

    private final SharedPreferences preferences;
    private final Map<String, Orchestration> orchestrations = new LinkedHashMap<>();

    public OrchestrationController(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        refresh();
    }

    /** The orchestration with this id, or null when none is kept. */
    public synchronized Orchestration getOrchestration(String orchestrationId) {
        return orchestrations.get(orchestrationId);
    }

    public synchronized void refresh() {
        orchestrations.clear();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            try {
                orchestrations.put(entry.getKey(),
                        new Orchestration(entry.getKey(), new JSONObject(String.valueOf(entry.getValue()))));
            } catch (JSONException e) {
                // An unreadable entry is skipped; the others still show.
            }
        }
    }
}
