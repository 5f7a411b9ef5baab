/*
 * Wraps another RetryPolicy for one AuthenticatedRequest so that a 401 response is handled here at
 * most once, while other errors go to the delegate. On the first 401 it scans the request's token
 * store map under that map's lock. It removes the first matching entry and, if it removed one,
 * calls the store's invalidator. It then logs and rethrows, which ends Volley's retrying. A second
 * 401 rethrows at once. Timeout and retry count always come from the delegate.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Iterator;
import java.util.Map;

final class AuthRetryPolicy
    implements RetryPolicy
{

    final AuthenticatedRequest request;
    private final RetryPolicy delegate;
    /**
     * Set on the first 401. A policy is created per setRetryPolicy call, so this flag belongs to
     * one request.
     */
    private boolean retried;

    @Override
    public final void retry(VolleyError requesterror) throws VolleyError
    {
        NetworkResponse rawresponse = requesterror.networkResponse;
        if(rawresponse != null && rawresponse.statusCode == 401)
        {
            if(retried)
                throw requesterror;
            retried = true;
            try
            {
                PlacesHelper placeshelper = request.tokenStore;
                boolean flag;
                // The map's own monitor is held for the scan and removal, so other code locking
                // the same map does not modify it during iteration.
                synchronized(placeshelper.second)
                {
                    Iterator iterator = ((Map)placeshelper.second).entrySet().iterator();
                    while(true)
                    {
                        if(!iterator.hasNext())
                        {
                            flag = false;
                            break;
                        }
                        // Stops at the first matching entry, so at most one entry is removed per
                        // 401.
                        if(((String)((Map.Entry)iterator.next()).getValue()).equals(null))
                        {
                            iterator.remove();
                            flag = true;
                            break;
                        }
                    }
                }
                if(flag)
                {
                    ((AuthTokenInvalidator)placeshelper.first).invalidateToken();
                }
                ((LogBuilder)((LogBuilder)AuthenticatedRequest.LOG.atError()).withSiteId(398))
                        .log("Couldn't fetch a new token. No account exists. Account name null: %b", true);
                throw requesterror;
            }
            catch(Exception exception)
            {
                throw requesterror;
            }
        }
        // Errors with no network response, or with a status other than 401, follow the delegate's
        // timeout and retry count.
        delegate.retry(requesterror);
    }

    @Override
    public final int getCurrentTimeout()
    {
        return delegate.getCurrentTimeout();
    }

    @Override
    public final int getCurrentRetryCount()
    {
        return delegate.getCurrentRetryCount();
    }

    public AuthRetryPolicy(AuthenticatedRequest authenticatedrequest, RetryPolicy retrystrategy)
    {
        request = authenticatedrequest;
        delegate = retrystrategy;
    }
}
