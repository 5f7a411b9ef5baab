package unnamed;

/**
 * Request holding a token store; full errors are logged before delivery.
 */
public abstract class AuthenticatedRequest extends NetworkRequest
{

    public static final LoggerFactory LOG = LoggerFactory.forClassName("bkz");
    public final PlacesHelper tokenStore;

    public AuthenticatedRequest(int i, String s, ErrorListener errorlistener, PlacesHelper placeshelper, byte abyte0[], byte abyte1[], byte abyte2[])
    {
        super(i, s, errorlistener);
        tokenStore = placeshelper;
    }

    @Override
    public final void deliverError(RequestError requesterror)
    {
        ((LogRecord)((LogRecord)((LogRecord)LOG.atError()).withCause(requesterror)).withSiteId(401)).log("Full error for %s:", tag);
        super.deliverError(requesterror);
    }

    /**
     * Any policy set here is wrapped so 401 responses get auth handling.
     */
    @Override
    public final void setRetryPolicy(RetryStrategy retrystrategy)
    {
        retryPolicy = new AuthRetryPolicy(this, retrystrategy);
    }

}
