package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.apps.wifisetup.app.setup.DeviceSetupActivity;

/**
 * Builds the intents that open the Cast setup of one found device (DeviceSetupActivity), and
 * answers whether the Bluetooth permissions still have to be asked for.
 */
public final class DialogFactory {
    public static final String EXTRA_DEVICE_INFO = "deviceInfo";
    public static final String EXTRA_DEVICE_IP = "deviceIp";
    /** The port of the device's setup server on that address (8008 unless discovery told another). */
    public static final String EXTRA_DEVICE_PORT = "devicePort";
    public static final String EXTRA_DEVICE_INDEX = "deviceIndex";
    public static final String EXTRA_SETUP_SESSION = "deviceSetupSession";
    public static final String EXTRA_SECURE_SETUP = "secureSetup";
    public static final String EXTRA_SETUP_FEATURE = "setupFeature";
    public static final String EXTRA_BLE_DEVICE = "bleDevice";
    public static final String EXTRA_HOTSPOT_SSID = "hotspotSsid";

    private DialogFactory() {
    }

    /** Whether setup has to ask for the Bluetooth scan and connect permissions first. */
    public static boolean needsBluetoothPermission(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        return context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldRequestPermissions(Context context) {
        return needsBluetoothPermission(context);
    }

    /** The setup of the route's device within the given setup session. */
    public static Intent createSetupIntent(Context context, CastRoute route, SetupExtension session) {
        Intent intent = createRouteIntent(context, route, -1);
        intent.putExtra(EXTRA_SETUP_SESSION, session);
        return intent;
    }

    /** The setup of the route's device; index is its place in the list it was picked from, or -1. */
    public static Intent createRouteIntent(Context context, CastRoute route, int index) {
        Intent intent = new Intent(context, DeviceSetupActivity.class);
        intent.putExtra(EXTRA_DEVICE_INFO, route.info);
        intent.putExtra(EXTRA_DEVICE_IP, route.getAddress());
        intent.putExtra(EXTRA_DEVICE_PORT, route.port);
        intent.putExtra(EXTRA_DEVICE_INDEX, index);
        return intent;
    }

    public static Intent buildDeviceIntent(Context context, CastRoute route, int index) {
        return createRouteIntent(context, route, index);
    }

    public static Intent create(Context context, CastRoute route, int index) {
        return createRouteIntent(context, route, index);
    }

    /**
     * The setup of the device a hotspot scan found: over BLE when the scan found the device
     * itself, otherwise through the device's hotspot network.
     */
    public static Intent create(Context context, ScanSession session, int index) {
        Intent intent = new Intent(context, DeviceSetupActivity.class);
        if (session.device != null) {
            intent.putExtra(EXTRA_BLE_DEVICE, session.device);
        } else {
            intent.putExtra(EXTRA_HOTSPOT_SSID, session.ssid);
        }
        intent.putExtra(EXTRA_DEVICE_INDEX, index);
        return intent;
    }

    /** A copy of the setup intent, ready to be started or handed on. */
    public static Intent finishIntent(Intent intent) {
        return new Intent(intent);
    }

    public static Intent wrapIntent(Intent intent) {
        return finishIntent(intent);
    }

    public static Intent toSecureSetupIntent(Intent intent) {
        return finishIntent(intent);
    }

    /** Marks the setup as one over the device's secure setup network. */
    public static void markSecureSetup(Intent intent) {
        intent.putExtra(EXTRA_SECURE_SETUP, true);
    }

    /** Marks the setup as one the setup feature runs. */
    public static void markSetupIntent(Intent intent) {
        intent.putExtra(EXTRA_SETUP_FEATURE, true);
    }

    public static void validateIntent(Intent intent) {
        markSetupIntent(intent);
    }
}
