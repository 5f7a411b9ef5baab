/*
 * Timeout handler for switching to the host network: it clears the presenter's pending retry, puts
 * the elapsed time into the error text, records the request as failed and fails setup.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.os.SystemClock;

public final class ConnectTimeoutCallback implements ActionCallback2 {
  public final DeviceSetupFragment2 presenter;
  public final long startTime;

  public ConnectTimeoutCallback(DeviceSetupFragment2 presenter, long startTime) {
    this.presenter = presenter;
    this.startTime = startTime;
  }

  @Override
  public final void onTimeout() {
    DeviceSetupFragment2 presenter = this.presenter;
    long startTime = this.startTime;

    presenter.connectionRetry = null;

    long now = SystemClock.elapsedRealtime();
    // startTime must come from SystemClock.elapsedRealtime; for example, a start of 10000 and a
    // now of 25000 give 15000 ms.
    long elapsedTime = now - startTime;
    String errorText = presenter.getFormattedString(R.string.hint_wifi_switch_error, elapsedTime);
    presenter.eventListener.recordEvent(RequestType.CONNECT_HOST_NETWORK, 3);

    presenter.failWithMessage(SetupError.CN_WIFI_SWITCH_ERROR, errorText);
  }
}
