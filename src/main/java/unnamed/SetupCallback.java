package unnamed;

import android.text.TextUtils;

/**
 * Replies to two device requests of DeviceSetupFragment2, chosen by kind:
 * <ul>
 *   <li>3: reading the device's app device id (connection.onResume). The id becomes the
 *       fragment's app device info, then fetchAppDeviceId goes on (with the error code when the
 *       read failed).
 *   <li>4: starting a Wi-Fi scan on the device (connection.onMessage, from the network list's
 *       refresh). Once started, the device is asked to scan (connection.onClose) and step 15
 *       follows, on which the host reads the networks found. A failure is reported as step 15's
 *       error.
 * </ul>
 */
public final class SetupCallback implements ResultCallback6 {
    private final DeviceSetupFragment2 fragment;
    private final int kind;

    public SetupCallback(DeviceSetupFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        DeviceSetupFragment2 fragment = this.fragment;
        if (kind == 3) {
            String appDeviceId = (String) result;
            if (!TextUtils.isEmpty(appDeviceId)) {
                ConfigData info = new ConfigData();
                info.deviceId = appDeviceId;
                fragment.appDeviceInfo = info;
            }
            fragment.fetchAppDeviceId(null);
            return;
        }
        BrightnessControl connection = fragment.getConnection();
        fragment.setActiveConnection(connection);
        connection.onClose(new ActionCallback(fragment, 4));
    }

    @Override
    public final void onError(ResultCode resultCode) {
        if (kind == 3) {
            fragment.fetchAppDeviceId(resultCode);
            return;
        }
        fragment.notifyError(15, null, SetupError.GENERAL, resultCode, null);
    }
}
