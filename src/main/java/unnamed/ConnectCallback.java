package unnamed;

public final class ConnectCallback implements ResultCallback6 {
  final DeviceSetupFragment2 presenter;
  final SetupEvent statusRecord;
  final DeviceSession connection;
  final AmbientSample network;
  final boolean shouldSave;

  public ConnectCallback(DeviceSetupFragment2 presenter, SetupEvent statusRecord, DeviceSession connection, AmbientSample network, boolean shouldSave) {
    this.presenter = presenter;
    this.statusRecord = statusRecord;
    this.connection = connection;
    this.network = network;
    this.shouldSave = shouldSave;
  }

  @Override
  public final void onSuccess(Object unused) {
    DeviceSetupFragment2 presenter = this.presenter;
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
    presenter.startSetupFlow(connection, this.network, this.shouldSave);
  }

  @Override
  public final void onFailure(ResultCode resultCode) {
    DeviceSetupFragment2 presenter = this.presenter;
    presenter.handleError(2, resultCode, "connect_wifi request failed", statusRecord);
  }
}
