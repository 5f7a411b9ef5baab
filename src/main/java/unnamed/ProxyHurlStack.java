package unnamed;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens every connection through a new ConnectionOpener sharing one factory.
 */
public final class ProxyHurlStack extends HurlStack
{

    private final ConnectionFactory connectionFactory = new ConnectionFactory();

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException
    {
        return (new ConnectionOpener(connectionFactory)).open(url);
    }
}
