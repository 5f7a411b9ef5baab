package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange with a device. Headers are set first (RequestHeaders); connect/send then run
 * the request and leave the status, the answer's headers and its body here. openReader leaves the
 * connection open and hands back a reader over the answer instead; the caller disconnects.
 */
public final class HttpConnectionImpl implements RequestHeaders {
    /** The length of the line separator a BufferedWriter writes after each line. */
    public static final int newlineLength = System.lineSeparator().length();

    private final String userAgent;
    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    private final ConnectionOpener opener;
    private final Map<String, String> requestHeaders = new LinkedHashMap<>();
    public HttpURLConnection urlConnection;
    public int statusCode;
    public Map<String, List<String>> headers = Collections.emptyMap();
    public HttpBody body;

    public HttpConnectionImpl(String userAgent, int connectTimeoutMs, int readTimeoutMs, ConnectionOpener opener) {
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.opener = opener;
    }

    @Override
    public final void setHeader(String name, String value) {
        this.requestHeaders.put(name, value);
    }

    /**
     * Runs the request and reads the whole answer. get selects GET; otherwise the request is a
     * POST carrying requestBody (which may be null).
     */
    public final void connect(URI uri, HttpBody requestBody, boolean get) throws IOException {
        HttpURLConnection connection = open(uri, requestBody, get);
        try {
            InputStream in = this.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] content = in == null ? null : readAll(in);
            this.body = content == null ? null : new HttpBody(connection.getContentType(), content);
        } finally {
            connection.disconnect();
        }
    }

    public final void send(URI uri, HttpBody requestBody, boolean get) throws IOException {
        connect(uri, requestBody, get);
    }

    /** Runs the request and returns a reader over a successful answer (null for any other). */
    public final BufferedReader openReader(URI uri, HttpBody requestBody, boolean get) throws IOException {
        HttpURLConnection connection = open(uri, requestBody, get);
        if (this.statusCode != HttpURLConnection.HTTP_OK) {
            return null;
        }
        return new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
    }

    private HttpURLConnection open(URI uri, HttpBody requestBody, boolean get) throws IOException {
        HttpURLConnection connection = this.opener.open(uri.toURL());
        this.urlConnection = connection;
        connection.setConnectTimeout(this.connectTimeoutMs);
        connection.setReadTimeout(this.readTimeoutMs);
        connection.setUseCaches(false);
        if (this.userAgent != null) {
            connection.setRequestProperty("User-Agent", this.userAgent);
        }
        for (Map.Entry<String, String> header : this.requestHeaders.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (get) {
            connection.setRequestMethod("GET");
        } else {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            byte[] content = requestBody == null ? new byte[0] : requestBody.getContent();
            if (content == null) {
                content = new byte[0];
            }
            if (requestBody != null && requestBody.contentType != null) {
                connection.setRequestProperty("Content-Type", requestBody.contentType);
            }
            connection.setFixedLengthStreamingMode(content.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(content);
            }
        }
        this.statusCode = connection.getResponseCode();
        Map<String, List<String>> fields = connection.getHeaderFields();
        this.headers = fields == null ? Collections.emptyMap() : fields;
        return connection;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
