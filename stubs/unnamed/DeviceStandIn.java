// Stand-in for a real Cast device on the local network (closed device firmware): a small HTTP
// server on 127.0.0.1 that keeps the device's state and answers the /setup/ endpoints the app calls.
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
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
 * answering GET /setup/eureka_info with the device's state (and the log endpoints below), and its
 * Cast route, which announce() hands to the media router stand-in (the address and port go with
 * the route's CastDevice). A hub (one with bootstrap devices) also lists them, toggles their
 * indication and sets them up. Any other path gets 404.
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
        this(deviceId, name, macAddress, new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
    }

    /** A device on its own address, e.g. a loopback address of its own on the device's port 8008. */
    public DeviceStandIn(String deviceId, String name, String macAddress, InetSocketAddress at) throws IOException {
        this.deviceId = deviceId;
        this.name = name;
        this.macAddress = macAddress;
        this.server = HttpServer.create(at, 0);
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
        if (ssdp != null) {
            ssdp.close();
        }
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
                .put("tos_accepted", tosAccepted);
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
                .put("multizone", multizone)
                .put("night_mode_params", new JSONObject(nightMode.toString()))
                .put("settings", new JSONObject().put("country_code", country).put("locale", locale));
    }

    // The device in setup mode, as the phone's radios meet it. Its setup hotspot has the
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
            log.add(exchange.getRequestMethod() + " " + path);
            if ("GET".equals(exchange.getRequestMethod()) && "/setup/eureka_info".equals(path)) {
                respond(exchange, 200, "application/json", deviceInfoAsSent(hub(eurekaInfo())).toString());
            } else if (handleLogs(exchange, path) || handleSetup(exchange, path) || handleSettings(exchange, path)) {
                return;
            } else if (path.startsWith("/setup/") && bootstrapDevices.size() + setUpDevices.size() > 0) {
                hub(exchange, path.substring("/setup/".length()));
            } else {
                respond(exchange, 404, "text/plain", "Not found");
            }
        } catch (JSONException e) {
            respond(exchange, 500, "text/plain", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    // Keys that replace those of eureka_info's device_info section as this device sends
    // them (e.g. a value of another type, as another build might send it).
    public final JSONObject deviceInfoAsSent = new JSONObject();

    private JSONObject deviceInfoAsSent(JSONObject info) throws JSONException {
        for (java.util.Iterator<String> keys = deviceInfoAsSent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            info.getJSONObject("device_info").put(key, deviceInfoAsSent.get(key));
        }
        return info;
    }

    // ---- Hub: a device that sets up smart-home devices near it (bootstrap devices). ----

    /** The bootstrap devices the hub sees, by id: {bootstrap_device_id, name, device_type, radio,
     * mac_address, agent_id}, plus "indicating" while it shows the user which one is picked. A
     * device with any, or with devices it set up, is a hub (aogh_supported, API version 1.0). */
    public final java.util.Map<String, JSONObject> bootstrapDevices = new java.util.concurrent.ConcurrentHashMap<>();

    /** Adds a bootstrap device the hub sees. */
    public void addBootstrapDevice(String id, String name, String deviceType, String radio, String mac)
            throws JSONException {
        bootstrapDevices.put(id, new JSONObject().put("bootstrap_device_id", id).put("name", name)
                .put("device_type", deviceType).put("radio", radio).put("mac_address", mac)
                .put("agent_id", "stand-in-agent").put("indicating", false));
    }

    /** The bootstrap devices the hub was asked to set up and has set up, by id. */
    public final java.util.Map<String, JSONObject> setUpDevices = new java.util.concurrent.ConcurrentHashMap<>();
    /** The ids of the bootstrap devices whose setup the hub fails (as when the device does not answer). */
    public final java.util.Set<String> failingBootstrapDevices = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private JSONObject hub(JSONObject info) throws JSONException {
        if (bootstrapDevices.size() + setUpDevices.size() > 0) {
            info.getJSONObject("device_info").put("capabilities", new JSONObject().put("aogh_supported", true));
            info.put("aogh", new JSONObject().put("aogh_api_version", 1.0));
        }
        return info;
    }

    private void hub(HttpExchange exchange, String endpoint) throws IOException, JSONException {
        if ("GET".equals(exchange.getRequestMethod()) && "get_bootstrap_devices".equals(endpoint)) {
            JSONArray list = new JSONArray();
            for (JSONObject device : bootstrapDevices.values()) {
                list.put(device);
            }
            respond(exchange, 200, "application/json", list.toString());
        } else if ("POST".equals(exchange.getRequestMethod()) && "toggle_bootstrap_device_indication".equals(endpoint)) {
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JSONObject device = bootstrapDevices.get(body.optString("bootstrap_device_id"));
            if (device == null) {
                respond(exchange, 404, "text/plain", "No such bootstrap device");
                return;
            }
            device.put("indicating", body.optBoolean("indicate"));
            respond(exchange, 200, "application/json", "{}");
        } else if ("POST".equals(exchange.getRequestMethod()) && "setup_bootstrap_device".equals(endpoint)) {
            String id = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .optString("bootstrap_device_id");
            JSONObject device = bootstrapDevices.get(id);
            if (device == null) {
                respond(exchange, 404, "text/plain", "No such bootstrap device");
                return;
            }
            // A device set up leaves the list of those waiting; one the hub fails stays, marked so.
            if (failingBootstrapDevices.contains(id)) {
                device.put("setup_state", "FAILED");
            } else {
                setUpDevices.put(id, bootstrapDevices.remove(id).put("indicating", false));
            }
            respond(exchange, 200, "application/json", "{}");
        } else {
            respond(exchange, 404, "text/plain", "Not found");
        }
    }

    // Device logs: the device keeps a log of the requests it served; get_log_report
    // streams it as text, send_log_report files it under the app's uuid and answers its report id.
    public final java.util.List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<String> sentLogReports = new java.util.concurrent.CopyOnWriteArrayList<>();

    private boolean handleLogs(HttpExchange exchange, String path) throws IOException, JSONException {
        if ("GET".equals(exchange.getRequestMethod()) && "/setup/get_log_report".equals(path)) {
            respond(exchange, 200, "text/plain", String.join("\n", log) + "\n");
        } else if ("POST".equals(exchange.getRequestMethod()) && "/setup/send_log_report".equals(path)) {
            String uuid = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getString("uuid");
            sentLogReports.add(uuid);
            respond(exchange, 200, "application/json", new JSONObject().put("crash_report_id", deviceId + "-" + sentLogReports.size()).toString());
        } else {
            return false;
        }
        return true;
    }

    // Settings the device settings screens read and change: night mode, notification
    // sounds and bonded Bluetooth devices (the name goes through set_eureka_info below). Each change
    // is kept, so a later read shows it.
    public volatile boolean notificationsEnabled = true;
    /** night_mode_params as the device reports them: one window, 22:00 for 8 hours every day. */
    public final JSONObject nightMode = newNightMode();
    /** The Bluetooth devices bonded to the device, as bluetooth/get_bonded lists them. */
    public final JSONArray bonded = new JSONArray();

    private static JSONObject newNightMode() {
        try {
            JSONObject window = new JSONObject().put("start_hour", 22).put("length_hours", 8)
                    .put("days", new JSONArray("[0,1,2,3,4,5,6]"));
            return new JSONObject().put("enabled", false).put("do_not_disturb", false)
                    .put("led_brightness", 0.5).put("volume", 0.3).put("windows", new JSONArray().put(window));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Bonds a Bluetooth device to this device. */
    public synchronized void bond(String name, String mac) throws JSONException {
        bonded.put(new JSONObject().put("name", name).put("mac_address", mac).put("connected", false)
                .put("bond_date", System.currentTimeMillis()));
    }

    private synchronized boolean handleSettings(HttpExchange exchange, String path) throws IOException, JSONException {
        if (!java.util.Arrays.asList("/setup/assistant/set_night_mode_params",
                "/setup/assistant/notifications", "/setup/bluetooth/get_bonded", "/setup/bluetooth/unbond").contains(path)) {
            return false;
        }
        boolean post = "POST".equals(exchange.getRequestMethod());
        JSONObject body = post ? new JSONObject(readBody(exchange)) : null;
        String reply;
        if (post && "/setup/assistant/set_night_mode_params".equals(path)) {
            for (String key : new String[] {"enabled", "do_not_disturb", "led_brightness", "volume", "windows"}) {
                if (body.has(key)) {
                    nightMode.put(key, body.get(key));
                }
            }
            reply = nightMode.toString();
        } else if ("/setup/assistant/notifications".equals(path)) {
            if (post) {
                notificationsEnabled = body.getBoolean("notifications_enabled");
            }
            reply = new JSONObject().put("notifications_enabled", notificationsEnabled).toString();
        } else if (!post && "/setup/bluetooth/get_bonded".equals(path)) {
            reply = bonded.toString();
        } else if (post && "/setup/bluetooth/unbond".equals(path)) {
            String mac = body.getString("mac_address");
            for (int i = bonded.length() - 1; i >= 0; i--) {
                if (mac.equalsIgnoreCase(bonded.getJSONObject(i).getString("mac_address"))) {
                    bonded.remove(i);
                }
            }
            reply = "{}";
        } else {
            return false;
        }
        respond(exchange, 200, "application/json", reply);
        return true;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? "{}" : text;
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

    // ---- Device setup: the networks around the device, scan_wifi, scan_results,
    // connect_wifi, save_wifi and set_eureka_info; the device keeps what setup sends.
    /** The networks the device can see: SSID to key ("" for an open one). */
    public final java.util.Map<String, String> networksInRange = new java.util.LinkedHashMap<>();
    public volatile ConnectionMode setupState = ConnectionMode.CONNECTED;
    public volatile boolean wifiSaved = true;
    public volatile boolean scanned;
    public volatile String country;
    public volatile String locale;
    public volatile boolean tosAccepted = true;
    /** How many times the device played its sound (play_sound, the code-match page of a device without a display). */
    public volatile int soundsPlayed;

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
        } else if (post && "/setup/play_sound".equals(path)) {
            soundsPlayed++;
            respond(exchange, 200, "application/json", new JSONObject().put("volume", 0.5).put("duration", 1200).toString());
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
            // Before version 7 the app sends the country in a "location" object.
            JSONObject location = request.optJSONObject("location");
            country = (location != null ? location : from).optString("country_code", country);
            respond(exchange, 200, "application/json", "{}");
        } else {
            return false;
        }
        return true;
    }

    // ---- SSDP/DIAL: the device answers an M-SEARCH for DIAL (or ssdp:all) on a UDP
    // socket of the loopback address with its LOCATION, its device description (UPnP XML).
    private java.net.DatagramSocket ssdp;
    /** The LOCATION the device answers with, and how many searches it answered. */
    public volatile String ssdpLocation;
    public volatile int ssdpAnswers;

    /** Answers SSDP searches on loopback; points the app's SSDP address (PREF_SSDP_ADDRESS) at it. */
    public void answerSsdp(android.content.Context context) throws IOException {
        String dial = "urn:dial-multiscreen-org:service:dial:1";
        ssdp = new java.net.DatagramSocket(new InetSocketAddress(getAddress(), 0));
        ssdpLocation = "http://" + getAddress().getHostAddress() + ":" + getPort() + "/ssdp/device-desc.xml";
        server.createContext("/ssdp/device-desc.xml", exchange -> {
            log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            respond(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType><friendlyName>"
                    + name.replace("&", "&amp;").replace("<", "&lt;") + "</friendlyName><manufacturer>Stand-in</manufacturer>"
                    + "<modelName>" + modelName + "</modelName><UDN>uuid:" + deviceId + "</UDN><iconList><icon>"
                    + "<mimetype>image/png</mimetype><width>98</width><height>55</height><url>/setup/icon.png</url>"
                    + "</icon></iconList></device></root>");
            exchange.close();
        });
        Thread answers = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (!ssdp.isClosed()) {
                java.net.DatagramPacket packet = new java.net.DatagramPacket(buffer, buffer.length);
                try {
                    ssdp.receive(packet);
                    String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                    if (search.startsWith("M-SEARCH") && (search.contains("ST: " + dial) || search.contains("ST: ssdp:all"))) {
                        byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + ssdpLocation
                                + "\r\nST: " + dial + "\r\nUSN: uuid:" + deviceId + "::" + dial + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                        ssdp.send(new java.net.DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                        ssdpAnswers++;
                    }
                } catch (IOException closed) {
                    return;
                }
            }
        }, "SSDP stand-in");
        answers.setDaemon(true);
        answers.start();
        context.getSharedPreferences("FlagOverrides", 0).edit()
                .putString("PREF_SSDP_ADDRESS", getAddress().getHostAddress() + ":" + ssdp.getLocalPort()).commit();
    }
}
