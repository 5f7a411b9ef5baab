/*
 * Holds what one proto call needs: tag, HTTP method, URL, body proto and listeners.
 * ProtoVolleyRequest reads these fields to build its Volley request, and subclasses supply
 * getRequestProto as the template for parsing the response.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

public abstract class BaseProtoRequest
{

    protected final ProtoMessage requestProto;
    protected final Response.Listener responseListener;
    public final String tag;
    public final int method;
    public final String url;
    public final ErrorListener errorListener;
    public final RetryPolicy retryPolicy = null;

    public BaseProtoRequest(String s, int i, String s1, ProtoMessage protomessage, Response.Listener responselistener, ErrorListener errorlistener)
    {
        tag = s;
        method = i;
        url = s1;
        requestProto = protomessage;
        responseListener = responselistener;
        // The caller's error listener is stored wrapped in a ForwardingListener, not as passed.
        errorListener = new ForwardingListener(errorlistener, 1);
    }

    /**
     * ProtoVolleyRequest merges response bytes into a builder of this proto's type. A null result
     * is passed to the response listener as null.
     */
    protected abstract ProtoMessage getRequestProto();

    public void prepare()
    {
        throw null;
    }

    public boolean isCancelable()
    {
        return false;
    }
}
