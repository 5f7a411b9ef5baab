// Stand-in for a real Cast device on the local network (closed device firmware): a small HTTP
// server on 127.0.0.1 that keeps the device's state and answers the /setup/ endpoints the app calls.
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One device as the app meets it: its setup server on an ephemeral port of the loopback address,
 * answering GET /setup/eureka_info with the device's state, and its Cast route, which announce()
 * hands to the media router stand-in (the address and port go with the route's CastDevice).
 * Any other path gets 404.
 */
public final class DeviceStandIn implements AutoCloseable {
    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    public final String deviceId;
    public volatile String name;
    public volatile String ssid = "HomeNetwork";
    public final String macAddress;
    public final String modelName = "Cast stand-in";
    public final String buildRevision = "1.56.500000";
    private final HttpServer server;

    public DeviceStandIn(String deviceId, String name, String macAddress) throws IOException {
        this.deviceId = deviceId;
        this.name = name;
        this.macAddress = macAddress;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/setup/", this::handle);
        this.server.start();
    }

    public InetAddress getAddress() {
        return server.getAddress().getAddress();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Announces the device's Cast route to the media router, as discovery on the network would. */
    public RouteInfo announce() {
        CastDevice device = new CastDevice(deviceId, getAddress(), name, modelName, 0, buildRevision,
                null, deviceId, getPort(), CastDevice.CAPABILITY_VIDEO_OUT | CastDevice.CAPABILITY_AUDIO_OUT);
        Bundle extras = new Bundle();
        device.putInBundle(extras);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(CATEGORY_CAST);
        RouteInfo route = new RouteInfo(deviceId, name, Collections.singletonList(filter), extras, true);
        TextClassifierImpl.addRoute(route);
        return route;
    }

    /** Takes the route off the media router and stops the server. */
    @Override
    public void close() {
        TextClassifierImpl.removeRoute(deviceId);
        server.stop(0);
    }

    /** The device's state in the layout of eureka_info version 12. */
    JSONObject eurekaInfo() throws JSONException {
        JSONObject buildInfo = new JSONObject()
                .put("build_type", 2)
                .put("cast_build_revision", buildRevision)
                .put("system_build_number", "500000")
                .put("release_track", "stable-channel");
        JSONObject deviceInfo = new JSONObject()
                .put("manufacturer", "Stand-in")
                .put("model_name", modelName)
                .put("product_name", "stand-in")
                .put("ssdp_udn", deviceId)
                .put("mac_address", macAddress)
                .put("uptime", 120.5);
        JSONObject net = new JSONObject()
                .put("ip_address", getAddress().getHostAddress())
                .put("online", true)
                .put("ethernet_connected", false);
        JSONObject wifi = new JSONObject()
                .put("ssid", ssid)
                .put("wpa_configured", wifiSaved)
                .put("wpa_state", WpaState.COMPLETED.value)
                .put("signal_level", -50)
                .put("noise_level", -90);
        JSONObject setup = new JSONObject()
                .put("setup_state", setupState.value)
                .put("tos_accepted", true);
        JSONObject multizone = new JSONObject()
                .put("multichannel_status", MultichannelState.NOT_MULTICHANNEL.value)
                .put("groups", new JSONArray())
                .put("dynamic_groups", new JSONArray());
        return new JSONObject()
                .put("version", 12)
                .put("name", name)
                .put("build_info", buildInfo)
                .put("device_info", deviceInfo)
                .put("net", net)
                .put("wifi", wifi)
                .put("setup", setup)
                .put("multizone", multizone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && "/setup/eureka_info".equals(path)) {
                respond(exchange, 200, "application/json", eurekaInfo().toString());
            } else if (handleSetup(exchange, path)) {
                return;
            } else {
                respond(exchange, 404, "text/plain", "Not found");
            }
        } catch (JSONException e) {
            respond(exchange, 500, "text/plain", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private static void respond(HttpExchange exchange, int status, String contentType, String body)
            throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- Issue 6 (device setup): the networks around the device, scan_wifi, scan_results,
    // connect_wifi, save_wifi and set_eureka_info; the device keeps what setup sends.
    /** The networks the device can see: SSID to key ("" for an open one). */
    public final java.util.Map<String, String> networksInRange = new java.util.LinkedHashMap<>();
    public volatile ConnectionMode setupState = ConnectionMode.CONNECTED;
    public volatile boolean wifiSaved = true;
    public volatile boolean scanned;
    public volatile String country;
    public volatile String locale;

    /** Puts a network in the device's range. */
    public void addNetworkInRange(String ssid, String key) {
        networksInRange.put(ssid, key);
    }

    private boolean handleSetup(HttpExchange exchange, String path) throws IOException, JSONException {
        boolean post = "POST".equals(exchange.getRequestMethod());
        if (post && "/setup/scan_wifi".equals(path)) {
            scanned = true;
            respond(exchange, 200, "application/json", "{}");
        } else if ("/setup/scan_results".equals(path)) {
            JSONArray results = new JSONArray();
            if (scanned) {
                int bssid = 0x10;
                for (java.util.Map.Entry<String, String> network : networksInRange.entrySet()) {
                    boolean open = network.getValue().isEmpty();
                    results.put(new JSONObject()
                            .put("ssid", network.getKey())
                            .put("bssid", String.format("02:00:00:00:00:%02x", bssid++))
                            .put("signal_level", -55)
                            .put("wpa_auth", open ? ErrorReason.NONE_OPEN.value : ErrorReason.WPA2_PSK.value)
                            .put("wpa_cipher", open ? WpaCipher.NONE.value : WpaCipher.CCMP.value));
                }
            }
            respond(exchange, 200, "application/json", results.toString());
        } else if (post && "/setup/connect_wifi".equals(path)) {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String chosen = request.getString("ssid");
            String key = networksInRange.get(chosen);
            if (key == null) {
                setupState = ConnectionMode.SSID_NOT_FOUND;
            } else if (!key.equals(request.optString("passwd", ""))) {
                setupState = ConnectionMode.WRONG_PASSWORD;
            } else {
                ssid = chosen;
                wifiSaved = false;
                setupState = ConnectionMode.CONNECTED_NOT_WIFI_SAVED;
            }
            respond(exchange, 200, "application/json", "{}");
        } else if (post && "/setup/save_wifi".equals(path)) {
            wifiSaved = true;
            setupState = ConnectionMode.CONNECTED;
            respond(exchange, 200, "application/json", "{}");
        } else if (post && "/setup/set_eureka_info".equals(path)) {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            name = request.optString("name", name);
            JSONObject settings = request.optJSONObject("settings");
            JSONObject from = settings != null ? settings : request;
            locale = from.optString("locale", locale);
            country = from.optString("country_code", country);
            respond(exchange, 200, "application/json", "{}");
        } else {
            return false;
        }
        return true;
    }
}
