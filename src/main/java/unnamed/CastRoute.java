package unnamed;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * One Cast device (or group) as the device manager knows it. It merges what three sources report:
 * Cast discovery on the network (a CastDevice), a Bluetooth setup beacon and a session record;
 * {@link #getLastSeen(int)} keeps when each source last reported it. The device's own answer to
 * the info request is {@link #info}.
 */
public class CastRoute {
    /** Sources a route is seen through, indexes of lastSeen. */
    public static final int SOURCE_NETWORK = 1;
    public static final int SOURCE_BLUETOOTH = 2;
    public static final int SOURCE_SESSION = 3;

    /** A source that has not reported the route for this long no longer counts. */
    static final long EXPIRY_MILLIS = 60000L;

    public final Clock clock;
    public DeviceInfo info = new DeviceInfo();
    public CastDevice castDevice;
    /** The Cast device id reported by discovery. */
    public String id;
    /** Stable id of this route in the lists; the Cast device id once one is known. */
    public String routeId;
    /** The app device id the device reports for this app, or a group's device id. */
    public String deviceId;
    public String ipAddress;
    /** The receiver id under which the device is reached without its address. */
    public String remoteId;
    public String groupId;
    public String sessionName;
    public String appDeviceId;
    /** The device's setup hotspot SSID, when it advertises one. */
    public String deviceSsid;
    public String ssid;
    public int port = 8008;
    public int servicePort = 8008;
    /** When the device last answered the info request, -1 before any answer. */
    public long lastInfoTime = -1L;
    public Listener listener;
    public Object appData;
    public ValueHolder config = new ValueHolder();
    public String resultText;
    public Object snapshotValue;
    public Object pendingSession;
    public String pendingDeviceId;
    public BluetoothDevice bluetoothDevice;
    public BleScanInformation bleInfo;
    private String deviceKey;
    /** The state of a hotspot scan session: 2 once it holds a device found by its beacon. */
    public int state;
    private final long[] lastSeen = new long[4];
    private long scanTime = -1L;

    public CastRoute(Clock clock) {
        this.clock = clock;
        this.routeId = UUID.randomUUID().toString();
        Arrays.fill(lastSeen, -1L);
    }

    /** Told when a route learns its app device id. */
    public interface Listener {
        void onRouteUpdated(CastRoute route);
    }

    private void markSeen(int source) {
        long now = clock.now();
        lastSeen[source] = now;
        if (scanTime == -1L) {
            scanTime = now;
        }
    }

    /** When the source last reported this route, -1 if it never did or its report expired. */
    public final long getLastSeen(int source) {
        return lastSeen[source];
    }

    /** Forgets the sources that have not reported the route within the expiry time. */
    public final void checkExpiry() {
        long now = clock.now();
        for (int source = SOURCE_NETWORK; source <= SOURCE_SESSION; source++) {
            if (lastSeen[source] != -1L && now - lastSeen[source] > EXPIRY_MILLIS) {
                lastSeen[source] = -1L;
            }
        }
    }

    /** Whether a source still reports the route; a pinned route always stays. */
    public final boolean isStillPresent() {
        if (isPinned()) {
            return true;
        }
        for (int source = SOURCE_NETWORK; source <= SOURCE_SESSION; source++) {
            if (lastSeen[source] != -1L) {
                return true;
            }
        }
        return false;
    }

    /** Drops what ties the route to a found device once it is removed from the lists. */
    public final void release() {
        Arrays.fill(lastSeen, -1L);
        castDevice = null;
        bluetoothDevice = null;
        listener = null;
        pendingSession = null;
        pendingDeviceId = null;
    }

    /** Takes what Cast discovery reports; info, when given, is the device's own answer. */
    public final void updateFromCastDevice(CastDevice device, DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            updateInfo(deviceInfo);
        }
        if (device == null) {
            return;
        }
        castDevice = device;
        id = device.b();
        if (!TextUtils.isEmpty(id)) {
            routeId = id;
        }
        remoteId = device.o;
        if (device.c != null) {
            info.hostAddress = device.c.getHostAddress();
        }
        if (device.getServicePort() > 0) {
            port = device.getServicePort();
            servicePort = port;
        }
        if (TextUtils.isEmpty(info.name)) {
            info.name = device.d;
        }
        if (!TextUtils.isEmpty(device.m)) {
            deviceKey = device.m;
        }
        markSeen(SOURCE_NETWORK);
    }

    /** Takes what a Bluetooth setup beacon reports. */
    public final void updateFromBluetooth(BluetoothDevice device, BleScanInformation scanInfo) {
        bluetoothDevice = device;
        bleInfo = scanInfo;
        deviceKey = scanInfo.wifiBssid;
        deviceSsid = scanInfo.ssidSuffix;
        if (TextUtils.isEmpty(info.name) && scanInfo.deviceName != null) {
            info.name = scanInfo.deviceName;
        }
        markSeen(SOURCE_BLUETOOTH);
    }

    public final boolean isInState(int state) {
        return this.state == state;
    }

    /** A device found by its setup beacon during a hotspot scan. */
    public final void addDevice(BluetoothDevice device, BleScanInformation scanInfo) {
        updateFromBluetooth(device, scanInfo);
        state = 2;
    }

    /** Takes what a session record reports: the session's name and the device it runs on. */
    public final void updateFromSession(String name, String sessionDeviceId, boolean cached) {
        sessionName = name;
        deviceKey = sessionDeviceId;
        if (!cached) {
            markSeen(SOURCE_SESSION);
        }
    }

    /** Takes the device's answer to the info request. */
    public final void updateInfo(DeviceInfo deviceInfo) {
        info = deviceInfo;
        lastInfoTime = clock.now();
        if (DeviceUtils.isRealMacAddress(deviceInfo.macAddress)) {
            deviceKey = deviceInfo.macAddress;
        }
    }

    public final boolean hasDeviceInfo() {
        return lastInfoTime != -1L;
    }

    /** The key the device is matched by across sources: its MAC or hotspot BSSID. */
    public final String getDeviceKey() {
        return deviceKey;
    }

    public final String getRouteId() {
        return routeId;
    }

    public final String getGroupId() {
        return groupId;
    }

    /** The device's address on the network, or null when it was not found there. */
    public final String getAddress() {
        if (!TextUtils.isEmpty(info.hostAddress)) {
            return info.hostAddress;
        }
        if (castDevice != null && castDevice.c != null) {
            return castDevice.c.getHostAddress();
        }
        return ipAddress;
    }

    /** The address requests to the device are keyed by. */
    public final String getKey() {
        return getAddress();
    }

    public final String getName() {
        return info.getName();
    }

    public final String getDisplayName() {
        return info.getDisplayName();
    }

    public final String getDeviceName() {
        return info.getDeviceName();
    }

    public final DeviceType2 getDeviceType() {
        return info.getDeviceType();
    }

    public final int getType() {
        return info.type;
    }

    /** The scheme requests to the device use. */
    public final String getProtocol() {
        return info.isSecure() ? "https" : "http";
    }

    public boolean isGroup() {
        return this instanceof RouteGroup;
    }

    public final boolean isGroupMember() {
        return isGroup();
    }

    /** The group region this device belongs to, null when it is in none. */
    public final ScreenRegion getMembership() {
        List regions = info.getRegions();
        return regions == null || regions.isEmpty() ? null : (ScreenRegion) regions.get(0);
    }

    public final ScreenRegion getPrimaryRegion() {
        return getMembership();
    }

    public final boolean isGroupLeader() {
        ScreenRegion region = getMembership();
        return region != null && region.isLeader();
    }

    public final boolean isMember() {
        return getMembership() != null;
    }

    /** Reached only through its receiver id, not at an address on this network. */
    public final boolean isLocal() {
        return remoteId != null && castDevice == null;
    }

    /** Reached through the cloud: no address, only a receiver id. */
    public final boolean isCloud() {
        return TextUtils.isEmpty(getAddress()) && remoteId != null;
    }

    public final boolean isReachable() {
        return !TextUtils.isEmpty(getAddress());
    }

    public final boolean isPinned() {
        return info.isPersistent();
    }

    /** Has the app device id, so its events are subscribed. */
    public final boolean isSubscribed() {
        return !TextUtils.isEmpty(deviceId);
    }

    public final boolean hasDeviceId() {
        return deviceId != null;
    }

    public final boolean isLinked() {
        return !TextUtils.isEmpty(info.cloudDeviceId);
    }

    /** Answered the info request, so it can be offered. */
    public final boolean isReady() {
        return hasDeviceInfo();
    }

    /** Asking it again may help: it is still reachable. */
    public final boolean shouldRetry() {
        return isReachable();
    }

    public final boolean isCasting() {
        return sessionName != null;
    }

    /** Seen by its setup beacon but not yet on the network. */
    public final boolean isConnecting() {
        return lastSeen[SOURCE_BLUETOOTH] != -1L && castDevice == null;
    }

    /** Still in setup: it advertises its setup hotspot. */
    public final boolean isSetupFlow() {
        return deviceSsid != null;
    }

    public final boolean usesSetupFeature() {
        return isSetupFlow();
    }

    public final String getDeviceSsid() {
        return deviceSsid;
    }

    /** The SSID to show for the device: its setup hotspot, or the network it is on. */
    public final String getSsid() {
        return deviceSsid != null ? deviceSsid : info.ssid;
    }

    /** Newer setup beacons let the app set the device up over its secure hotspot. */
    public final boolean supportsSecureSetup() {
        return bleInfo != null && bleInfo.bleBeaconVersion >= 2;
    }

    public final String getSecureSetupSsid() {
        return deviceSsid;
    }

    /** When the route was first found. */
    public final long getScanTime() {
        return scanTime;
    }

    public final String getLinkData() {
        return info.cloudDeviceId;
    }

    public final String getLinkCredentials() {
        return info.publicKey;
    }

    public final boolean supportsCloudcast() {
        return info.cloudcastSupported;
    }

    /** A short description for log lines. */
    public final String log() {
        return String.format(Locale.US, "%s (%s, %s)", getName(), routeId, getAddress());
    }

    @Override
    public String toString() {
        return log();
    }
}
