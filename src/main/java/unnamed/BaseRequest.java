/*
 * Shared send path for HTTP requests: subclasses implement execute and can call sendRequest, which
 * builds an HttpConnectionImpl with a plain or TLS opener, adds fixed, token and caller headers,
 * and connects. While connecting, the live connection is published in the connection field under
 * lock and cleared afterwards, even when connecting fails. toResultCode turns the reply's status
 * code into a ResultCode.
 */
package unnamed;

import java.io.IOException;

import java.net.URI;
import java.time.Duration;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

// Base class for sending HTTP requests.
public abstract class BaseRequest {
    private static final Logger2 LOG = Logger2.forName("dzd");

    /**
     * Ten seconds, that is 10000 ms; the int cast loses nothing at this size.
     */
    public static final int TIMEOUT_MS = (int) Duration.ofSeconds(10).toMillis();

    protected BaseRequest(String baseUrl, boolean useTls, Optional authToken) {
        this.baseUrl = baseUrl;
        this.useTls = useTls;
        // Without TLS the token is dropped, so sendRequest never adds the authorization-token
        // header to a plain HTTP request.
        this.authToken = useTls ? authToken : Optional.empty();
    }

    public abstract ResultCode execute();

    /**
     * Expects the headers object to be an HttpConnectionImpl, since it reads statusCode after a
     * cast. For example, 200 gives OK, 403 gives LAT_ERROR and 500 gives ERROR, and each non-200
     * code is logged as a warning first.
     */
    protected static final ResultCode toResultCode(RequestHeaders response) {
        int responseCode = ((HttpConnectionImpl) response).statusCode;
        if (responseCode == 200) {
            return ResultCode.OK;
        }
        LogBuilder logBuilder = LOG.atWarning();
        LogBuilder logBuilder2 = logBuilder.atLine(1155);
        logBuilder2.log("Bad HTTP response: %d", responseCode);
        if (responseCode == 401 || responseCode == 403) {
            return ResultCode.LAT_ERROR;
        } else {
            return ResultCode.ERROR;
        }
    }

    public static final void addHeaders(RequestHeaders connection, Map headerMap) {
        // A null map adds no headers and is not an error.
        if (headerMap == null) {
            return;
        }
        for (String key : (Set<String>) headerMap.keySet()) {
            String value = (String) headerMap.get(key);
            connection.setHeader(key, value);
        }
    }

    protected final RequestHeaders createConnection(int timeoutMs) {
        // Each call makes a new opener and connection, and the one timeout value is passed for
        // both timeout parameters.
        ConnectionOpener opener = useTls ? new TlsConnectionOpener() : new DefaultConnectionOpener();
        return new HttpConnectionImpl(baseUrl, timeoutMs, timeoutMs, opener);
    }

    protected final RequestHeaders sendRequest(URI uri, Map headerMap, int timeoutMs) throws IOException {
        RequestHeaders connection = createConnection(timeoutMs);
        connection.setHeader("Origin", "https://www.google.com");
        if (authToken.isPresent()) {
            connection.setHeader("cast-local-authorization-token", (String) authToken.get());
        }
        // Caller headers are set after the Origin and token headers.
        addHeaders(connection, headerMap);
        try {
            // Taking lock lets code that also holds lock see the in-flight connection
            // consistently.
            synchronized (lock) {
                this.connection = connection;
            }
            ((HttpConnectionImpl) connection).connect(uri, null, true);
        } finally {
            // Done in finally so that after an IOException the field does not keep pointing at the
            // failed connection.
            synchronized (lock) {
                this.connection = null;
            }
        }
        return connection;
    }

    private final String baseUrl;
    protected final Optional authToken;
    protected boolean useTls;
    public final Object lock = new Object();
    public RequestHeaders connection;
    public boolean active;
    public boolean cancelled;

    /**
     * Only sets the flag; nothing here touches the open connection.
     */
    public void cancel() {
        this.cancelled = true;
    }
}
