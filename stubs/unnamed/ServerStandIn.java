// Stand-in for the app's server (closed server code): a small HTTP server on 127.0.0.1 that
// answers the config request the app sends to PrefsStore's server URL.
package unnamed;

import android.content.Context;

import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The account's environment as the server keeps it (country, child account, capability numbers),
 * answered on POST /cast/discover/config as the protobuf the app reads (field 1 country, 2 child
 * account, 3 packed capabilities). point(context) writes the server's URL into the app's flag
 * overrides ("FlagOverrides", PREF_SERVER_URL), the setting the app reads its server from. Other
 * paths get 404; requests are kept in order.
 */
public final class ServerStandIn implements AutoCloseable {
    public volatile String countryCode = "";
    public volatile boolean childAccount;
    public final List<Integer> capabilities = new ArrayList<>();
    /** When set, the config request is answered with a server error. */
    public volatile boolean failing;
    public final List<String> requests = new ArrayList<>();
    // The revocation state. The CRL bundle's bytes are served on GET
    // /cast/chromecast/device/crl; the attestation status list (serial -> status), as the JSON
    // {"entries": {serial: {"status": ...}}}, on GET /attestation/status, where point() sets
    // PREF_ATTESTATION_URL.
    public volatile byte[] crlBundle = new byte[0];
    public final java.util.Map<String, String> revoked = new java.util.LinkedHashMap<>();
    private final HttpServer server;

    public ServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void point(Context context) {
        context.getSharedPreferences("FlagOverrides", 0).edit().putString("PREF_SERVER_URL", getUrl())
                .putString("PREF_ATTESTATION_URL", getUrl() + "/attestation/status").commit();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(exchange.getRequestMethod() + " " + path);
        }
        exchange.getRequestBody().readAllBytes();
        byte[] body = null;
        if ("POST".equals(exchange.getRequestMethod()) && path.equals("/cast/discover/config")) {
            body = environment();
        } else if ("GET".equals(exchange.getRequestMethod()) && path.equals("/cast/chromecast/device/crl")) {
            body = crlBundle;
        } else if ("GET".equals(exchange.getRequestMethod()) && path.equals("/attestation/status")) {
            body = attestationStatus();
        }
        if (failing || body == null) {
            exchange.sendResponseHeaders(failing ? 500 : 404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/protobuf");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] environment() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        if (!countryCode.isEmpty()) {
            out.writeString(1, countryCode);
        }
        if (childAccount) {
            out.writeBool(2, true);
        }
        if (!capabilities.isEmpty()) {
            int size = 0;
            for (int capability : capabilities) {
                size += CodedOutputStream.computeEnumSizeNoTag(capability);
            }
            out.writeTag(3, 2);
            out.writeUInt32NoTag(size);
            for (int capability : capabilities) {
                out.writeEnumNoTag(capability);
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    private byte[] attestationStatus() {
        try {
            org.json.JSONObject entries = new org.json.JSONObject();
            synchronized (revoked) {
                for (java.util.Map.Entry<String, String> entry : revoked.entrySet()) {
                    entries.put(entry.getKey(), new org.json.JSONObject().put("status", entry.getValue()));
                }
            }
            return new org.json.JSONObject().put("entries", entries).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
