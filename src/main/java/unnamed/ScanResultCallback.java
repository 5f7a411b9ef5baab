package unnamed;

import java.util.Objects;

/**
 * Endpoint listener that reacts only to the endpoint whose id equals the device's SSDP UDN. It
 * then connects to that endpoint's host.
 */
final class ScanResultCallback implements EndpointListener {
    final DeviceSetupFragment2 controller;
    final DeviceSession state;
    final Runnable timeoutTask;
    final SetupEvent step;
    final DeviceInfo info;

    public ScanResultCallback(DeviceSetupFragment2 controller, DeviceSession state, Runnable timeoutTask, SetupEvent step, DeviceInfo info) {
        this.controller = controller;
        this.state = state;
        this.timeoutTask = timeoutTask;
        this.step = step;
        this.info = info;
    }

    @Override
    public void onRefreshed(){

    }

    @Override
    public void onEndpointAdded(Endpoint2 endpoint){

    }

    /** The scanner reports an endpoint whose description it read through onEndpointRemoved. */
    @Override
    public void onEndpointRemoved(Endpoint2 endpoint){
        // The info this scan was started with was just read from the device; the intent's may predate it.
        final String id = (info != null ? info : controller.deviceConfiguration).getId();
        // Objects.equals also matches when both ids are null.
        if (Objects.equals(endpoint.id, id)) {
            state.markPaused();
            // Cancel the timeout before connecting, so it cannot fire after the endpoint was
            // found.
            controller.handler.removeCallbacks(timeoutTask);
            // The endpoint was found, so the endpoint scan is over.
            controller.endpointScanner.stop();
            controller.eventListener.onRequestEvent(RequestType.SCAN_DEVICE, 2);
            ScriptEnvironment scriptEnvironment = controller.scriptEnvironment;
            SetupEvent event = step;
            event.setValue(1);
            scriptEnvironment.logTimedEvent(event);
            DeviceConnection connection = controller.createConnection(endpoint.host);
            controller.connectOrRetry(connection, state,info);
        }
    }
}
