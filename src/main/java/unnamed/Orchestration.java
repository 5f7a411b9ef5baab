package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One orchestration as OrchestrationController keeps it: its id and the users linked to it, in order. */
public final class Orchestration {
    public final String id;
    public final List<LinkedUser> users;

    Orchestration(String id, JSONObject json) throws JSONException {
        this.id = id;
        List<LinkedUser> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("users");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject user = array.getJSONObject(i);
            list.add(new LinkedUser(user.optString("name"), user.optString("email")));
        }
        this.users = Collections.unmodifiableList(list);
    }
}
