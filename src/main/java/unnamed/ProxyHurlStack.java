package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens every connection through a new ConnectionOpener sharing one factory.
 */
public final class ProxyHurlStack extends UrlConnectionStack
{

    private final ConnectionFactory connectionFactory = new ConnectionFactory();

    @Override
    public final HttpURLConnection createConnection(URL url)
    {
        return (new ConnectionOpener(connectionFactory)).open(url);
    }
}
