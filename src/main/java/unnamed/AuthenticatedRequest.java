/*
 * Base Volley request that keeps the token store AuthRetryPolicy uses on a 401. Each retry policy
 * set on it is wrapped in AuthRetryPolicy. deliverError logs the full error with the request tag
 * and then delivers it as usual.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public abstract class AuthenticatedRequest extends Request
{

    public static final Logger2 LOG = Logger2.forClassName("bkz");
    public final PlacesHelper tokenStore;

    public AuthenticatedRequest(int i, String s, ErrorListener errorlistener, PlacesHelper placeshelper, byte abyte0[], byte abyte1[], byte abyte2[])
    {
        super(i, s, errorlistener);
        tokenStore = placeshelper;
    }

    @Override
    public final void deliverError(VolleyError requesterror)
    {
        ((LogBuilder)((LogBuilder)((LogBuilder)LOG.atError()).withCause(requesterror)).withSiteId(401)).log("Full error for %s:", getTag());
        super.deliverError(requesterror);
    }

    @Override
    public final Request setRetryPolicy(RetryPolicy retrystrategy)
    {
        // Every policy passed in, including ones set from subclass constructors, is wrapped; the
        // wrapper refers back to this request for its token store.
        return super.setRetryPolicy(new AuthRetryPolicy(this, retrystrategy));
    }

}
