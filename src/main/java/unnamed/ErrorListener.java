package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives the error of a server request. Implementers take it under onError or under onEvent;
 * each hands on to the other, so either name reaches the implementation. Volley reports it through
 * onErrorResponse.
 */
public interface ErrorListener extends Response.ErrorListener {
    default void onError(VolleyError error) {
        onEvent(error);
    }

    default void onEvent(VolleyError error) {
        onError(error);
    }

    @Override
    default void onErrorResponse(VolleyError error) {
        onError(error);
    }
}
