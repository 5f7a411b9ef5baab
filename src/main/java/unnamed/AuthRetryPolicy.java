package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Wraps another retry strategy. A 401 gets one special attempt, and any other error goes to the
 * delegate.
 */
final class AuthRetryPolicy
    implements RetryStrategy
{

    final AuthenticatedRequest request;
    private final RetryStrategy delegate;
    private boolean retried;

    @Override
    public final void retry(RequestError requesterror) throws RequestError
    {
        RawResponse rawresponse = requesterror.response;
        if(rawresponse != null && rawresponse.statusCode == 401)
        {
            // A second 401 is rethrown at once.
            if(retried)
                throw requesterror;
            retried = true;
            try
            {
                PlacesHelper placeshelper = request.tokenStore;
                boolean flag;
                // Removes the first matching token entry under the map's lock. The token is
                // invalidated only if an entry was removed.
                synchronized(placeshelper.listeners)
                {
                    Iterator iterator = ((Map)placeshelper.listeners).entrySet().iterator();
                    while(true)
                    {
                        if(!iterator.hasNext())
                        {
                            flag = false;
                            break;
                        }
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
                    ((AuthTokenInvalidator)placeshelper.pendingResults).invalidateToken();
                }
                ((LogRecord)((LogRecord)AuthenticatedRequest.LOG.atError()).withSiteId(398))
                        .log("Couldn't fetch a new token. No account exists. Account name null: %b", true);
                // Every 401 path ends by rethrowing the original error, including when
                // invalidation itself throws.
                throw requesterror;
            }
            catch(Exception exception)
            {
                throw requesterror;
            }
        }
        delegate.retry(requesterror);
    }

    @Override
    public final int getCurrentTimeout()
    {
        // The delegate must be a StandardRetryStrategy, or these casts throw.
        return ((StandardRetryStrategy)delegate).currentTimeoutMs;
    }

    @Override
    public final int getCurrentRetryCount()
    {
        return ((StandardRetryStrategy)delegate).currentRetryCount;
    }

    public AuthRetryPolicy(AuthenticatedRequest authenticatedrequest, RetryStrategy retrystrategy)
    {
        request = authenticatedrequest;
        delegate = retrystrategy;
    }
}
