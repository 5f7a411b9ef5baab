package unnamed;

import com.google.android.apps.wifisetup.app.setup.nightmode.NightModeManagementActivity;

/**
 * Result of a night mode request of NightModeManagementActivity (kind 5): the settings the device
 * answered become the shown ones; either way the progress goes away.
 */
public final class DispatchingCallback implements ResultCallback6 {
    private final int kind;
    private final Object target;

    public DispatchingCallback(NightModeManagementActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onResult(Object result) {
        NightModeManagementActivity activity = (NightModeManagementActivity) target;
        activity.setProgressVisible(false);
        // A request that answers no settings leaves the shown ones as they are.
        if (result != null) {
            DeviceSettings settings = (DeviceSettings) result;
            activity.deviceInfo.nightMode = settings;
            activity.applySettings(settings);
        }
    }

    @Override
    public final void onError(ResultCode resultCode) {
        NightModeManagementActivity activity = (NightModeManagementActivity) target;
        activity.setProgressVisible(false);
        Log2.log(NightModeManagementActivity.LOGGER.atWarning(), "Setting night mode failed", 1);
    }
}
