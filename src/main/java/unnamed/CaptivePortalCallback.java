/*
 * Callback that hands a captive-portal network name to the setup presenter: it calls the given
 * timer's onStart, cancels the pending timeout and passes the name to the listener under the
 * result code fixed at construction.
 */
package unnamed;

import android.os.Bundle;

public final class CaptivePortalCallback implements TextCallback {
  public final DeviceSetupFragment2 presenter;
  public final ScanCallback2 timer;
  public final Runnable timeoutRunnable;
  public final int resultCode;

  public CaptivePortalCallback(DeviceSetupFragment2 presenter, ScanCallback2 timer, Runnable timeoutRunnable, int resultCode) {
    this.presenter = presenter;
    this.timer = timer;
    this.timeoutRunnable = timeoutRunnable;
    this.resultCode = resultCode;
  }

  @Override
  public final void onResult(String guestName) {
    DeviceSetupFragment2 presenter = this.presenter;
    ScanCallback2 timer = this.timer;
    Runnable timeoutRunnable = this.timeoutRunnable;
    int resultCode = this.resultCode;

    timer.onStart();
    // Removing the timeout here keeps it from firing after this result has already been delivered.
    presenter.handler.removeCallbacks(timeoutRunnable);
    // Send the result to the listener.
    Bundle resultData = new Bundle();
    resultData.putString("bleCaptivePortalSsid", guestName);
    presenter.notifyListener(resultCode, resultData);
  }
}
