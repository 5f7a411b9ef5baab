/*
 * Continues the connection flow of DeviceSetupFragment2 after a request to the device, with kind
 * choosing the step. Kind 0 stores the fetched app device info if it arrived, then calls
 * connectOrRetry either way. Kind 1 logs a SetupEvent and either fails with CN_PING_FAILED or
 * passes the returned info to handleConfiguredDevice. Kind 2 copies time zone and region data into
 * the configuration, seeds the session and calls connectWithRetry, which it also calls on failure.
 * Other kinds fail with CN_SAVE_WIFI_FAILED or apply the returned ConnectionMode.
 */
package unnamed;

import android.text.TextUtils;

public final class SetupStepCallback implements ResultCallback6 {
    public final DeviceSetupFragment2 controller;
    final DeviceSession state;
    /**
     * What data holds depends on the constructor: a DeviceInfo for most of them, but a SetupEvent
     * with the third one, which is what kind 1 expects.
     */
    final Object data;
    public final BrightnessControl connection;
    private final int kind;


    public SetupStepCallback(DeviceSetupFragment2 controller, DeviceSession state, DeviceConnection connection, DeviceInfo info, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
        this.connection = connection;
        this.data = info;
    }

    public SetupStepCallback(DeviceSetupFragment2 controller, DeviceInfo info, DeviceSession state, BrightnessControl connection, int kind) {
       this.kind = kind;
        this.controller = controller;
        this.data = info;
        this.state = state;
        this.connection = connection;
    }

    public SetupStepCallback(DeviceSetupFragment2 controller, SetupEvent step, BrightnessControl connection, DeviceSession state, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.data = step;
        this.connection = connection;
        this.state = state;
    }

    public SetupStepCallback(DeviceSetupFragment2 controller, DeviceConnection connection, DeviceSession state, DeviceInfo info, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.connection = connection;
        this.state = state;
        this.data = info;
    }

    @Override
    public void onFailure(ResultCode resultCode){
        switch(kind){
            case 0:
                Log2.log(DeviceSetupFragment2.LOGGER.atWarning(), "Failed to fetch app device ID after setup.", '\u0221');
                // A failed fetch of the app device ID does not stop setup; the flow goes on as it
                // does on success, only without appDeviceInfo being set.
                controller.connectOrRetry((DeviceConnection)connection, state, (DeviceInfo) data);
                return;
            case 1:
                ScriptEnvironment scriptEnvironment = controller.scriptEnvironment;
                SetupEvent event = (SetupEvent)data;
                event.setValue(0);
                scriptEnvironment.logTimedEvent(event);
                // The ping failure message is a formatted string resource that includes the result
                // code's text.
                controller.failWithError(SetupError.CN_PING_FAILED, controller.getFormattedString(2131952754, resultCode.toString()), resultCode);
                return;
            case 2:
                // A failed fetch of time zone data still continues to connectWithRetry, with the
                // configuration and session left untouched.
                controller.connectWithRetry(connection, state,(DeviceInfo) data);
                return;
            default:
                controller.failWithError(SetupError.CN_SAVE_WIFI_FAILED, "save_wifi request failed", resultCode);
                return;
        }
    }

    @Override
    public void onSuccess(Object object){
        switch(kind){
            case 0:
                final ConfigData config = (ConfigData)object;
                controller.appDeviceInfo = config;
                controller.connectOrRetry((DeviceConnection)connection, state,(DeviceInfo) data);
                return;
            case 1:
                final DeviceInfo info = (DeviceInfo) object;
                info.getClass();
                // If the fragment was cancelled in the meantime, the step is logged as 2 and
                // nothing further runs.
                if (controller.cancelled) {
                    ScriptEnvironment scriptEnvironment = controller.scriptEnvironment;
                    SetupEvent event = (SetupEvent)data;
                    event.setValue(2);
                    scriptEnvironment.logTimedEvent(event);
                    return;
                } else {
                    ScriptEnvironment scriptEnvironment = controller.scriptEnvironment;
                    SetupEvent event = (SetupEvent)data;
                    event.setValue(1);
                    scriptEnvironment.logTimedEvent(event);
                    controller.handleConfiguredDevice(info, connection, state, true);
                    return;
                }
            case 2:
                final DeviceInfo sinfo = (DeviceInfo) object;
                sinfo.getClass();

                DeviceInfo infoA = controller.deviceConfiguration;
                infoA.timeZones = sinfo.timeZones;
                infoA.regionCode = sinfo.regionCode;


                // A resolved zone is stored under key 1; when none resolves, the session keeps
                // whatever key 1 already held.
                final TimeZoneEntry timeZone = TimeZoneMatcher.resolveTimeZone(infoA.timeZones, controller.scriptEnvironment, controller.eventLogger);
                if (timeZone != null) {
                    state.putValue(1, timeZone);
                }

                String s = state.hostAddress;
                final TitledName titledName;
                // When the session's host address s is set, it serves as both parts of the title,
                // as in TitledName(s, s); otherwise the configuration's default title is used.
                if (TextUtils.isEmpty(s)) {
                    titledName = controller.deviceConfiguration.getDefaultTitle();
                } else {
                    titledName = new TitledName(s, s);
                }

                // The title is stored under key 3 only when a title exists and the session has no
                // session ID.
                if (titledName != null && !state.hasSessionId()) {
                    state.putValue(3, titledName);
                }
                controller.connectWithRetry(connection, state,(DeviceInfo) data);
                return;
            default:
                final ConnectionMode mode = (ConnectionMode)object;
                // With a DeviceInfo, its name is set to the session's host name, or to the default
                // name when that is empty, before the mode is applied. Without one, the mode is
                // passed on through a DelegatingCallback of kind 3, given to an onLocaleChanged
                // call whose flag value depends on whether the configuration is secure.
                if(data != null){
                    final String stateName = TextUtils.isEmpty(state.getHostName()) ? controller.deviceConfiguration.getDefaultName() : state.getHostName();
                    final DeviceInfo infoB = (DeviceInfo) data;
                    infoB.name = stateName;
                    controller.applyConnectionState(connection, mode, infoB);
                    return;
                } else{
                    final DelegatingCallback callback = new DelegatingCallback(this, mode, 3, null);
                    connection.onLocaleChanged(controller.deviceConfiguration.isSecure() ? 16777198 : 16773102, null, false, callback);
                    return;
                }

        }
    }
}
