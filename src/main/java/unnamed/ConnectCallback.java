/*
 * Result callback for a device request that works in two modes chosen by kind. Kind 0, from the
 * first constructor, continues setup with startSetupFlow on success, while kind 1 finishes the
 * session and marks the device connected with its Wi-Fi saved. In both modes the status record is
 * logged with 1 on success, or with 2 and nothing more if the presenter was cancelled. Failures go
 * to handleError with a message naming the request.
 */
package unnamed;

public final class ConnectCallback implements ResultCallback6 {
  final DeviceSetupFragment2 presenter;
  final SetupEvent statusRecord;
  final DeviceSession connection;
  final AmbientSample network;
  final boolean shouldSave;
  private final int kind;
  private final DeviceInfo deviceInfo;
  private final BrightnessControl control;

  public ConnectCallback(DeviceSetupFragment2 presenter, SetupEvent statusRecord, DeviceSession connection, AmbientSample network, boolean shouldSave) {
    this.kind = 0;
    this.deviceInfo = null;
    this.control = null;
    this.presenter = presenter;
    this.statusRecord = statusRecord;
    this.connection = connection;
    this.network = network;
    this.shouldSave = shouldSave;
  }

  /**
   * Kind 1: the Wi-Fi of a connected device that had not saved it is being saved; success finishes
   * the session and records the device as connected with its Wi-Fi saved.
   */
  public ConnectCallback(DeviceSetupFragment2 presenter, DeviceSession connection, SetupEvent statusRecord, DeviceInfo deviceInfo, BrightnessControl control, int kind) {
    // Any kind other than 1 behaves as kind 0 in both callbacks.
    this.kind = kind;
    this.presenter = presenter;
    this.connection = connection;
    this.statusRecord = statusRecord;
    this.deviceInfo = deviceInfo;
    this.control = control;
    this.network = null;
    this.shouldSave = false;
  }

  @Override
  public final void onSuccess(Object unused) {
    DeviceSetupFragment2 presenter = this.presenter;
    // A reply that arrives after cancellation is only logged, so no further step starts for an
    // abandoned setup.
    if (presenter.cancelled) {
      ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
      SetupEvent statusRecord = this.statusRecord;
      statusRecord.setValue(2);
      scriptEnvironment.logTimedEvent(statusRecord);
      return;
    }
    ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
    SetupEvent statusRecord = this.statusRecord;
    statusRecord.setValue(1);
    scriptEnvironment.logTimedEvent(statusRecord);
    if (this.kind == 1) {
      this.connection.markFinished();
      presenter.applyConnectionState(this.control, ConnectionMode.CONNECTED_WIFI_SAVED, this.deviceInfo);
      return;
    }
    presenter.startSetupFlow(connection, this.network, this.shouldSave);
  }

  @Override
  public final void onFailure(ResultCode resultCode) {
    DeviceSetupFragment2 presenter = this.presenter;
    if (this.kind == 1) {
      presenter.handleError(2, resultCode, "save_wifi request failed", statusRecord);
      return;
    }
    presenter.handleError(2, resultCode, "connect_wifi request failed", statusRecord);
  }
}
