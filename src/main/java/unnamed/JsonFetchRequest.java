package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

/**
 * A GET for a JSON document whose answer, or failure, completes the given future. The error
 * listener is the caller's; it hears of a failure from the caller once the future has failed.
 */
public final class JsonFetchRequest extends JsonObjectRequest {
    public final ErrorListener errorListener;

    public JsonFetchRequest(String url, RequestFuture future, ErrorListener errorListener) {
        super(Method.GET, url, null, future, future);
        this.errorListener = errorListener;
    }
}
