/*
 * Sends the app's network requests over one Volley RequestQueue, with a disk cache in the "volley"
 * cache subdirectory and connections from ProxyHurlStack. Proto requests are wrapped in
 * ProtoVolleyRequest, using the context and token store of the Api fetched from the provider on
 * each send. Images go through an ImageLoader backed by a BitmapLruCache, which trimMemory shrinks
 * from its starting size. fetchAttestation blocks for up to 10 seconds waiting for a JSON object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.RequestFuture;

public final class ImageRequestManager
    implements RequestDispatcher
{

    public static final Logger2 LOG = Logger2.forClassName("bkr");
    private final LazyProvider accountProvider;
    private final Set listeners;
    private final BitmapLruCache imageCache;
    /**
     * The cache's starting limit, kept so trimMemory always computes from it and not from a size
     * already reduced.
     */
    private final int imageCacheMaxSize;
    private final ImageLoader imageLoader;
    public final RequestQueue requestQueue;
    public final CallbackAdapter tracker;

    public ImageRequestManager(Context context, LazyProvider provider)
    {
        listeners = new HashSet();
        tracker = new CallbackAdapter(this);
        accountProvider = provider;
        BasicNetwork network = new BasicNetwork(new ProxyHurlStack());
        File file = new File(context.getCacheDir(), "volley");
        requestQueue = new RequestQueue(new DiskBasedCache(file), network);
        // Started here, so requests added later are picked up by the queue's threads without a
        // separate start call.
        requestQueue.start();
        imageCache = new BitmapLruCache(context);
        imageCacheMaxSize = imageCache.maxSize();
        imageLoader = new ImageLoader(requestQueue, imageCache);
    }

    @Override
    public final void addListener(DispatcherListener listener)
    {
        synchronized(listeners)
        {
            listeners.add(listener);
        }
    }

    @Override
    public final void cancelRequests(BaseProtoRequest request)
    {
        String tag = request.tag;
        // Tags are matched by identity
        requestQueue.cancelAll(tag);
        sendRequest(request);
    }

    @Override
    public final void trimMemory(int level)
    {
        // A level of 15 or more sets the cache to a quarter of the starting limit, 10 to 14 sets
        // it to half, and anything lower leaves it unchanged. For a 12,150 KB limit, level 15
        // gives 3,037 KB and level 10 gives 6,075 KB.
        BitmapLruCache cache = imageCache;
        int size;
        if(level >= 15)
            size = imageCacheMaxSize >> 2;
        else
        {
            if(level < 10)
                return;
            size = imageCacheMaxSize >> 1;
        }
        cache.resize(size);
        cache.maxSize();
        cache.trimToSize(cache.maxSize());
    }

    @Override
    public final void sendRequest(BaseProtoRequest protoRequest)
    {
        // The Api is fetched on every send, so each request uses the provider's current context
        // and token store.
        Api api = (Api)accountProvider.get();
        Object context = api.context;
        Object extras = api.extras;
        PlacesHelper tokenStore = (PlacesHelper)api.tokenStore;
        // The wrapper copies method, URL, error listener and tag from the proto request.
        ProtoVolleyRequest volleyRequest = new ProtoVolleyRequest((Context)context, tokenStore, protoRequest, null, null, null);
        SystemClock.elapsedRealtime();
        BaseProtoRequest request = volleyRequest.request;
        int method = request.method;
        String tag = request.tag;
        String url = request.url;
        // Passes a supplier of the request proto, so the proto is read only when the supplier is
        // called.
        Utf8Util.logLazily(new ValueSupplier2(volleyRequest, 1));
        CallbackAdapter adapter = tracker;
        // prepare runs before the isCancelable check.
        volleyRequest.request.prepare();
        // Only requests reporting isCancelable as true are queued. Any other request is logged and
        // a ContextBinder of mode 14 is posted with it.
        if(volleyRequest.request.isCancelable())
        {
            ((ImageRequestManager)adapter.target).requestQueue.add(volleyRequest);
            return;
        }
        ((LogBuilder)((LogBuilder)LOG.atError()).withSiteId(381))
                .log("Encountered error before executing request %s: %s", volleyRequest.getTag(), "No user account");
        Scheduler.post(new ContextBinder(volleyRequest, 14));
    }

    @Override
    public final JSONObject fetchAttestation(ErrorListener errorListener)
    {
        RequestFuture future = RequestFuture.newFuture();
        JsonFetchRequest request = new JsonFetchRequest(PrefsStore.getAttestationUrl(), future, errorListener);
        requestQueue.add(request);
        try
        {
            return (JSONObject)future.get(10000L, TimeUnit.MILLISECONDS);
        }
        catch(InterruptedException | ExecutionException | TimeoutException exception)
        {
            // On interruption, failure or timeout, the error goes to the listener and null is
            // returned, so callers get both signals.
            Log2.logWithCause(LOG.atError(), "Failed to get the json object", '\u0181', exception);
            errorListener.onError(new VolleyError(exception));
            return null;
        }
    }

    @Override
    public final void loadImage(String url, CallbackAdapter callback)
    {
        // The handler is created before the main-thread check, so a call from another thread
        // throws without starting a load.
        BitmapResponseHandler handler = new BitmapResponseHandler(callback, null, null, null);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
        if(Looper.myLooper() != Looper.getMainLooper())
        {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
        // The loader keys its cache by max width, max height, scale type and URL, shows a cache
        // hit at once, and lets loads of the same key join one in-flight request. Images are
        // decoded as RGB_565, two bytes per pixel, with no alpha.
        imageLoader.get(url, handler, 0, 0, scaleType);
    }

}
