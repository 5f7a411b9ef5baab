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
                .put("wpa_configured", true)
                .put("wpa_state", WpaState.COMPLETED.value)
                .put("signal_level", -50)
                .put("noise_level", -90);
        JSONObject setup = new JSONObject()
                .put("setup_state", ConnectionMode.CONNECTED.value)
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

    // Issue 4: the device in setup mode, as the phone's radios meet it. Its setup hotspot has the
    // device's MAC address as BSSID; its BLE beacon advertises service FEA0 with data: version,
    // the hotspot BSSID, the four-character suffix of the hotspot's SSID, capabilities.
    public volatile int bleBeaconVersion = 2;

    public String hotspotBssid() {
        return macAddress.toUpperCase(java.util.Locale.US);
    }

    public String hotspotSsidSuffix() {
        return deviceId.substring(deviceId.length() - 4);
    }

    public String hotspotSsid() {
        return "Setup" + hotspotSsidSuffix();
    }

    /** The device stops answering (its setup server goes away); its route stays announced. */
    public void stopAnswering() {
        server.stop(0);
    }

    /** The raw BLE advertisement: flags, the FEA0 service UUID, its service data, the local name. */
    public byte[] bleAdvertisement() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        out.write(3); out.write(0x03); out.write(0xA0); out.write(0xFE);
        out.write(15); out.write(0x16); out.write(0xA0); out.write(0xFE);
        out.write(bleBeaconVersion);
        for (String octet : hotspotBssid().split(":")) {
            out.write(Integer.parseInt(octet, 16));
        }
        out.writeBytes(hotspotSsidSuffix().getBytes(StandardCharsets.US_ASCII));
        out.write(CastDevice.CAPABILITY_VIDEO_OUT | CastDevice.CAPABILITY_AUDIO_OUT);
        byte[] localName = name.getBytes(StandardCharsets.UTF_8);
        out.write(localName.length + 1); out.write(0x09);
        out.writeBytes(localName);
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && "/setup/eureka_info".equals(path)) {
                respond(exchange, 200, "application/json", eurekaInfo().toString());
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
}
