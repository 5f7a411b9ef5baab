package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

// Raw abstraction for an HTTP or HTTPS connection opener.
public interface ConnectionOpener {
    // Opens the HTTP connection.
    public HttpURLConnection open(URL url) throws IOException;
}
