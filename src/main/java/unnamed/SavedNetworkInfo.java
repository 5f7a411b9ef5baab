/*
 * Holds a network name, password and integer security value, and converts them to and from a JSON
 * object with the short keys n, p and s.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SavedNetworkInfo {
   public String ssid;
   public String password;
   public int security;

   public SavedNetworkInfo(JSONObject json) {
      // If n or s is missing, the JSONException is swallowed and parsing stops at that key; for
      // example, a missing n leaves ssid and password null and security 0.
      try {
         this.ssid = json.getString("n");
         // optString gives an empty string when p is absent instead of throwing.
         this.password = json.optString("p");
         this.security = json.getInt("s");
      } catch (JSONException e) {
      }

   }

   final JSONObject toJson() {
      try {
         JSONObject json = new JSONObject();
         // org.json's put with a null value removes the key, so a null ssid or password is left
         // out of the JSON.
         json.put("n", this.ssid);
         json.put("p", this.password);
         json.put("s", this.security);
         return json;
      } catch (JSONException e) {
         return new JSONObject();
      }
   }

   @Override
   public final String toString() {
      return this.toJson().toString();
   }

   public SavedNetworkInfo(String ssid, String password, int security) {
      this.ssid = ssid;
      this.password = password;
      this.security = security;
   }
}
