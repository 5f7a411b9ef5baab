/*
 * Waits for the cast route provider to report the device this session targets, then hands off to
 * connectToHost with that device's host address. On a match it pauses the session, unregisters
 * itself and cancels the timeout task, so neither a later report nor that task acts on this step
 * again. It also records the device, marks SCAN_DEVICE as stage 2 and logs the step as 1.
 */
package unnamed;

import com.google.android.gms.cast.CastDevice;

final class CastDeviceCallback implements RouteListener {
    final DeviceSetupFragment2 controller;
    final DeviceSession state;
    final Runnable timeoutTask;
    final SetupEvent step;
    final DeviceInfo info;

    public CastDeviceCallback(DeviceSetupFragment2 controller, DeviceSession state, Runnable timeoutTask, SetupEvent step, DeviceInfo info) {
        this.controller = controller;
        this.state = state;
        this.timeoutTask = timeoutTask;
        this.step = step;
        this.info = info;
    }

    @Override
    public void onDeviceFound(RouteInfo source, CastDevice device){
        if(controller.matchesAppId(device.b())){
            state.markPaused();
            controller.routeProvider.removeCallback(this);
            controller.handler.removeCallbacks(timeoutTask);
            controller.castDevice = device;
            controller.eventListener.onRequestEvent(RequestType.SCAN_DEVICE, 2);
            ScriptEnvironment scriptEnvironment = controller.scriptEnvironment;
            SetupEvent event = step;
            event.setValue(1);
            scriptEnvironment.logTimedEvent(event);
            controller.connectToHost(controller.castDevice.c.getHostAddress(), state, info);

        }
    }

    /**
     * Lost devices are ignored, and the callback keeps waiting for a match.
     */
    @Override
    public void onDeviceLost(CastDevice device){

    }
}
