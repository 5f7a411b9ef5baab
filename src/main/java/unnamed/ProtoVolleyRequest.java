/*
 * Adapts a BaseProtoRequest to Volley. It sends the request proto as a protobuf body with fixed
 * version, app-type and language headers, plus a server token when one exists. It keeps the raw
 * response bytes, then at delivery parses them into the template proto's type and passes the
 * result to the response listener. Retries go through AuthRetryPolicy wrapped around a short
 * default policy.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Locale;
import java.util.Map;

final class ProtoVolleyRequest extends AuthenticatedRequest
{

    private static final Logger2 LOG2 = Logger2.forClassName("blb");
    private final Context context;
    public final BaseProtoRequest request;

    public ProtoVolleyRequest(Context context1, PlacesHelper placeshelper, BaseProtoRequest baseprotorequest, byte abyte0[], byte abyte1[], byte abyte2[])
    {
        super(baseprotorequest.method, baseprotorequest.url, baseprotorequest.errorListener, placeshelper, null, null, null);
        context = context1;
        request = baseprotorequest;
        setTag(baseprotorequest.tag);
        RetryPolicy retrystrategy = baseprotorequest.retryPolicy;
        // Initial timeout 3000 ms, one retry, multiplier 1. Volley's default policy adds timeout
        // times multiplier on each retry, so the retry waits 6000 ms. The overridden
        // setRetryPolicy wraps it in AuthRetryPolicy.
        setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0F));
        SystemClock.elapsedRealtime();
    }

    @Override
    protected final Response parseNetworkResponse(NetworkResponse rawresponse)
    {
        // Keeps the raw bytes and a cache entry derived from the response headers, so the disk
        // cache follows the server's caching headers; parsing is left to deliverResponse.
        return Response.success(rawresponse.data, HttpHeaderParser.parseCacheHeaders(rawresponse));
    }

    @Override
    public final Map getHeaders()
    {
        // Read on every header request, so each attempt sends the current token.
        String s = ActivityUtils2.getServerToken(context);
        boolean flag = TextUtils.isEmpty(s);
        // Capacity is n/0.75 + 1, truncated, with n = 5 when a token exists and 4 when it does
        // not: 5/0.75 + 1 = 7.67 gives 7, and 4/0.75 + 1 = 6.33 gives 6.
        Map map = Utf8Util.newHashMapWithCapacity((int)(((flag ^ true ? 5 : 4) / 0.75F) + 1.0F));
        map.put("Accept", "application/protobuf");
        map.put("IMAX_PROTOCOL_VERSION", Integer.toString(28));
        map.put("CAST_APP_TYPE", "ANDROID");
        map.put("MOBILE_PROTOCOL_VERSION", Integer.toString(28));
        if(!flag)
            map.put("X-Server-Token", s);
        map.put("Accept-Language", Locale.getDefault().toString());
        return map;
    }

    @Override
    public final void deliverResponse(Object obj)
    {
        // A null or empty body, or a null template, skips parsing, and the template (or null) goes
        // to the listener as is. A parse failure is logged and the listener is not called.
        byte abyte0[] = (byte[])obj;
        try
        {
            if(false)
                throw (InvalidProtoException)null;
            ProtoMessage protomessage = request.getRequestProto();
            if(abyte0 != null && abyte0.length > 0 && protomessage != null)
            {
                // Merges into a new builder of the template's type, so the template proto itself
                // is not changed.
                protomessage = protomessage.newBuilderForType().mergeFrom(abyte0, ProtoExtensions.emptyRegistry()).build();
            }
            SystemClock.elapsedRealtime();
            if(protomessage == null)
            {
                String s = request.tag;
            } else
            {
                String s = request.tag;
                Utf8Util.logLazily(new ValueSupplier2(protomessage, 0));
            }
            Response.Listener responselistener = request.responseListener;
            if(responselistener != null)
                responselistener.onResponse(protomessage);
            return;
        }
        catch(InvalidProtoException invalidprotoexception)
        {
            ((LogBuilder)((LogBuilder)((LogBuilder)LOG2.atError()).withCause(invalidprotoexception)).withSiteId(402)).log("%s: Could not parse response proto", getTag());
            return;
        }
    }

    @Override
    public final byte[] getBody()
    {
        // With no request proto the body is empty rather than null.
        ProtoMessage protomessage = request.requestProto;
        if(protomessage == null)
            return new byte[0];
        else
            return protomessage.toByteArray();
    }

    @Override
    public final String getBodyContentType()
    {
        return "application/protobuf";
    }
}
