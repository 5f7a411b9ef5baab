/*
 * A Volley response listener that passes each JSON response, with the response class and session
 * captured at construction, to PlacesHelper.parseJsonResponse.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class JsonResultHandler implements Response.Listener {
    public final PlacesHelper helper;
    public final Class responseType;
    public final CastSession2 session;

    public JsonResultHandler(PlacesHelper repository, Class cls, CastSession2 castSession2, byte[] marker1, byte[] marker2, byte[] marker3, byte[] marker4, byte[] marker5) {
        this.helper = repository;
        this.responseType = cls;
        this.session = castSession2;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response must be a JSONObject, or the cast throws ClassCastException.
        helper.parseJsonResponse(responseType, session, (JSONObject) obj);
    }
}
