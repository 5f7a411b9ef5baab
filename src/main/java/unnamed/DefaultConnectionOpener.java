/*
 * Opens a connection with the URL's own handler and casts it, so a URL whose connection is not
 * HTTP fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultConnectionOpener implements ConnectionOpener {
    @Override // ConnectionOpener
    public final HttpURLConnection open(URL url) throws IOException {
        return (HttpURLConnection)url.openConnection();
    }
}
