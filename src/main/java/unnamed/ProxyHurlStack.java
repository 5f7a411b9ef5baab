/*
 * Serves as the HTTP stack inside ImageRequestManager's BasicNetwork, so every queued request,
 * whether proto, JSON or image, goes over connections from createConnection.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens every connection through a new DefaultConnectionOpener.
 */
public final class ProxyHurlStack extends HurlStack
{

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException
    {
        return (new DefaultConnectionOpener()).open(url);
    }
}
