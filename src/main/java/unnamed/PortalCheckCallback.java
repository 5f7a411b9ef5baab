/*
 * Callback for a portal check result: it pauses the device session, logs a success event tied to
 * the presenter's setup session, calls the timer's onStart, reports code 2 to the listener and
 * cancels the pending timeout.
 */
package unnamed;

public final class PortalCheckCallback implements TextCallback {
  public final DeviceSetupFragment2 presenter;
  public final DeviceSession connection;
  public final ScanCallback2 timer;
  public final Runnable timeoutRunnable;

  public PortalCheckCallback(DeviceSetupFragment2 presenter, DeviceSession connection, ScanCallback2 timer, Runnable timeoutRunnable) {
    this.presenter = presenter;
    this.connection = connection;
    this.timer = timer;
    this.timeoutRunnable = timeoutRunnable;
  }

  @Override
  public final void onResult(String result) {
    DeviceSetupFragment2 presenter = this.presenter;
    DeviceSession connection = this.connection;
    ScanCallback2 timer = this.timer;
    Runnable timeoutRunnable = this.timeoutRunnable;

    // The result text is never read, so any reply counts as success.
    connection.markPaused();
    ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
    SetupEvent record = presenter.eventLogger.createEvent(525);
    record.setValue(1);
    record.setupExtension = presenter.setupSession;
    scriptEnvironment.logTimedEvent(record);
    timer.onStart();
    presenter.notifyListener(2, null);
    presenter.handler.removeCallbacks(timeoutRunnable);
  }
}
