/*
 * A Volley GET request for a JSON object with no request body, whose headers are the map given at
 * construction; responses and errors go to the two listeners passed in.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

public final class ExtrasRequest extends JsonObjectRequest {

    final Map extras;

    /**
     * The request's headers: getHeaders returns this same map object, null included.
     */
    public ExtrasRequest(String str, Response.Listener eventListener, ErrorListener errorListener, Map map) {
        super(Request.Method.GET, str, null, eventListener, errorListener);
        this.extras = map;
    }

    @Override
    public final Map getHeaders() {
        return this.extras;
    }

}
