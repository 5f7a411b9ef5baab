/*
 * Callback for the save_wifi request. Success finishes the session, stores the reported connection
 * mode in the presenter's device configuration, and then either shows the connecting dialog or
 * reports code 2 to the listener. Failure with a hotspot, BLE connection or LAT_MISMATCH code is
 * treated as recoverable and retries by connecting to the host network; any other code fails
 * setup.
 */
package unnamed;

final class SaveWifiCallback implements ResultCallback6 {
  final DeviceSetupFragment2 presenter;
  final DeviceSession connection;
  final String ssid;
  final AmbientSample network;
  final boolean shouldSave;

  @Override
  public final void onSuccess(Object unused) {
    Object abPair = unused;
    abPair.getClass();

    connection.markFinished();
    presenter.eventListener.recordEvent(RequestType.SAVE_SETTINGS, 2);

    // The reply must be a DescriptorPair whose second value is a ConnectionMode; otherwise the
    // casts throw ClassCastException.
    boolean hasNextStep = ((DescriptorPair) abPair).first;
    Object connectionStatus = ((DescriptorPair) abPair).second;
      presenter.deviceConfiguration.connectionMode = (ConnectionMode) connectionStatus;
    ConnectionMode statusCopy = ConnectionMode.CONNECTED_UPDATE_ONLY;
    // The dialog appears only when a next step is flagged, the mode is CONNECTED_UPDATE_ONLY and
    // the session was marked connected; for example, any other mode goes straight to the listener.
    if (hasNextStep && connectionStatus == statusCopy && connection.connected) {
      presenter.showConnectingDialog(presenter.getConnection(), connection);
    } else {
      presenter.notifyListener(2, null);
    }
  }

  SaveWifiCallback(DeviceSetupFragment2 presenter, DeviceSession connection, String ssid, AmbientSample network,
                          boolean shouldSave) {
    this.presenter = presenter;
    this.connection = connection;
    this.ssid = ssid;
    this.network = network;
    this.shouldSave = shouldSave;
  }

  @Override
  public final void onFailure(ResultCode resultCode) {
    DeviceSetupFragment2.LOGGER.atWarning().withCode(543).logFormatArg("save_wifi failed with status: %s", resultCode);
    if (resultCode == ResultCode.HOTSPOT_ERROR
        || resultCode == ResultCode.BLE_CONNECTION_ERROR
        || resultCode == ResultCode.LAT_MISMATCH) {
      presenter.eventListener.recordEvent(RequestType.SAVE_SETTINGS, 2);
      presenter.connectHostNetwork(connection, ssid, network, shouldSave);
    } else {
      presenter.eventListener.recordEvent(RequestType.SAVE_SETTINGS, 3);
      presenter.failWithError(
          SetupError.CN_SAVE_WIFI_FAILED, "save_wifi request failed", resultCode);
    }
  }
}
