/*
 * Callback for a status request during captive-portal reconfiguration; on success it starts
 * polling from the reported connection mode and the original start time, and on failure it reports
 * an error.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

public final class ReconfigureCallback implements ResultCallback6 {
  final DeviceSetupFragment2 presenter;
  final long startTime;

  public ReconfigureCallback(DeviceSetupFragment2 presenter, long startTime) {
    this.presenter = presenter;
    this.startTime = startTime;
  }

  @Override
  public final void onSuccess(Object unused) {
    DeviceInfo deviceInfo = (DeviceInfo) unused;
    // getClass throws NullPointerException on a null reply, so a missing DeviceInfo fails here
    // rather than later.
    deviceInfo.getClass();
    DeviceSetupFragment2 presenter = this.presenter;
    long startTime = ReconfigureCallback.this.startTime;

    if (presenter.cancelled) {
      return;
    }
    presenter.pollConnectionStatus(deviceInfo.connectionMode, startTime);
  }

  @Override
  public final void onFailure(ResultCode resultCode) {
    DeviceSetupFragment2.LOGGER.atWarning().withCode(538).logFormatArg(
        "reconfigureCaptive(): Failed to get the status update: %s", resultCode);
    // A hotspot error goes through notifyError; every other code fails setup with the code's text
    // in the message.
    if (resultCode == ResultCode.HOTSPOT_ERROR) {
      presenter.notifyError(22, null, SetupError.CN_STATUS_POLL_ERROR, resultCode, null);
    } else {
      presenter.failWithMessage(SetupError.CN_STATUS_POLL_ERROR,
          presenter.getFormattedString(R.string.hint_update_status_error, resultCode.toString()));
    }
  }
}
