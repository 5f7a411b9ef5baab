/*
 * Sends requests to one device's local HTTP service, resolving every path under "/setup/" on the
 * device's host, with the scheme and port chosen by the inherited useTls flag. Subclasses call
 * sendRequest or sendRequestWithHeaders to send a body. They call sendWithoutBody or sendWithQuery
 * for calls that go through BaseRequest.sendRequest. downloadLogReport streams the log report into
 * a caller's stream. The paths that build their own connection add an Origin header, plus
 * cast-local-authorization-token when an auth token is present. While a send runs, its connection
 * sits in the inherited connection field under lock, and it is cleared whether the send succeeds
 * or throws.
 */
package unnamed;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class DeviceRequest extends BaseRequest {
    /**
     * Supplies the host and the separate HTTP and HTTPS ports that buildUri picks between.
     */
    private final DeviceAddress address;
    /**
     * Set to 3 by the constructor and public for callers to change.
     */
    public int retries;

    protected DeviceRequest(RequestParams requestParams) {
        // Only userAgent, the HTTPS flag and lat go to BaseRequest; the address stays here for
        // building URIs.
        super(requestParams.userAgent, requestParams.isHttpsRequest, requestParams.lat);
        this.retries = 3;
        this.cancelled = false;
        this.address = requestParams.address;
    }

    private final URI buildUri(String path, String query) throws URISyntaxException {
        boolean https = this.useTls;
        String host = this.address.host;
        int port = https ? this.address.httpsPort : this.address.httpPort;
        String pathText = String.valueOf(path);
        return new URI(https ? "https" : "http", null, host, port, pathText.length() != 0 ? "/setup/".concat(pathText) : new String("/setup/"), query, null);
    }

    private final void logFailure() {
        getClass().getSimpleName();
    }

    /**
     * No body and no query; goes through BaseRequest.sendRequest instead of the header setup in
     * sendRequestWithHeaders.
     */
    protected final RequestHeaders sendWithoutBody(String path, int timeoutMs) throws IOException, URISyntaxException {
        return sendWithQuery(path, null, null, timeoutMs);
    }

    protected final RequestHeaders sendRequest(String path, HttpBody httpBody, int timeoutMs) throws IOException, URISyntaxException {
        return sendRequestWithHeaders(path, httpBody, null, timeoutMs);
    }

    /**
     * Builds the connection itself so headers can be set before sending, with the caller's headers
     * added after Origin and the token. The returned connection carries the response, which
     * subclasses cast to HttpConnectionImpl to read body and status.
     */
    protected final RequestHeaders sendRequestWithHeaders(String path, HttpBody httpBody, Map headers, int timeoutMs) throws IOException, URISyntaxException {
        try {
            URI uri = buildUri(path, null);
            RequestHeaders httpConnection = createConnection(timeoutMs);
            httpConnection.setHeader("Origin", "https://www.google.com");
            if (this.authToken.isPresent()) {
                httpConnection.setHeader("cast-local-authorization-token", (String) this.authToken.get());
            }
            if (headers != null) {
                BaseRequest.addHeaders(httpConnection, headers);
            }
            try {
                // Set just before send and cleared both in the catch and after success, so the
                // field never outlives this call's send.
                synchronized (this.lock) {
                    this.connection = httpConnection;
                }
                ((HttpConnectionImpl) httpConnection).send(uri, httpBody, false);
            } catch (Throwable th) {
                synchronized (this.lock) {
                    this.connection = null;
                }
                throw th;
            }
            synchronized (this.lock) {
                this.connection = null;
                return httpConnection;
            }
        } catch (SocketTimeoutException e) {
            logFailure();
            throw e;
        } catch (IOException e) {
            logFailure();
            throw e;
        }
    }

    protected final RequestHeaders sendWithQuery(String path, String query, Map headers, int timeoutMs) throws IOException, URISyntaxException {
        try {
            return super.sendRequest(buildUri(path, query), headers, timeoutMs);
        } catch (SocketTimeoutException e) {
            logFailure();
            throw e;
        } catch (IOException e) {
            logFailure();
            throw e;
        }
    }

    /**
     * Fetches "/setup/get_log_report" and writes its text into outputStream instead of keeping it
     * in the response body.
     */
    protected final RequestHeaders downloadLogReport(OutputStream outputStream, int timeoutMs) throws IOException, URISyntaxException {
        try {
            URI uri = buildUri("get_log_report", null);
            RequestHeaders httpConnection = createConnection(timeoutMs);
            httpConnection.setHeader("Origin", "https://www.google.com");
            if (this.authToken.isPresent()) {
                httpConnection.setHeader("cast-local-authorization-token", (String) this.authToken.get());
            }
            BaseRequest.addHeaders(httpConnection, null);
            BufferedReader reader = null;
            BufferedWriter writer = null;
            try {
                synchronized (this.lock) {
                    this.connection = httpConnection;
                }
                // A null reader means nothing is copied, the length stays 0 and no writer is made.
                reader = ((HttpConnectionImpl) httpConnection).openReader(uri, null, true);
                long length = 0L;
                if (reader != null) {
                    // Lines are rewritten as UTF-8 and each ends with BufferedWriter.newLine, the
                    // platform separator, whatever ending the device sent.
                    writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                    // Copies the report line by line and counts its length.
                    while (true) {
                        String line = reader.readLine();
                        if (line != null) {
                            writer.write(line);
                            writer.newLine();
                            // Example: if byteLength gives 2 for "ab" and 1 for "c" and
                            // newlineLength is 1, the two lines total 2+1+1+1 = 5.
                            length += (long) (NightModeSettings.byteLength(line) + HttpConnectionImpl.newlineLength);
                            continue;
                        }
                        writer.flush();
                        break;
                    }
                } else {
                    writer = null;
                }
                ((HttpConnectionImpl) httpConnection).body = new HttpBody(length);
                HttpURLConnection urlConnection = ((HttpConnectionImpl) httpConnection).urlConnection;
                urlConnection.getURL();
                SystemClock.elapsedRealtime();
                ((HttpConnectionImpl) httpConnection).headers.entrySet().toArray();
                try {
                    // Closing the writer also closes outputStream, so the caller gets it back
                    // closed; errors while closing are swallowed.
                    if (reader != null) {
                        reader.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                }
                HttpURLConnection openConnection = ((HttpConnectionImpl) httpConnection).urlConnection;
                if (openConnection != null) {
                    openConnection.disconnect();
                }
            } catch (Throwable th) {
                // On failure the field is cleared first, then the same cleanup as on success runs
                // before the original Throwable is rethrown.
                synchronized (this.lock) {
                    this.connection = null;
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (writer != null) {
                        writer.close();
                    }
                } catch (IOException e) {
                }
                HttpURLConnection failedConnection = ((HttpConnectionImpl) httpConnection).urlConnection;
                if (failedConnection != null) {
                    failedConnection.disconnect();
                }
                throw th;
            }
            // On success the field stays set through closing and disconnecting and is cleared only
            // here.
            synchronized (this.lock) {
                this.connection = null;
                return httpConnection;
            }
        } catch (SocketTimeoutException e) {
            logFailure();
            throw e;
        } catch (IOException e) {
            logFailure();
            throw e;
        }
    }
}
