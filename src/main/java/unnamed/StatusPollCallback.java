/*
 * Handles each reply to a device status poll. A successful reply extends the presenter's deadline,
 * records mode changes, then picks a branch by the mode's ordinal. Failure modes log the mode's
 * status code and fail setup with a matching error, connected modes move on to saving the Wi-Fi or
 * joining the host network, and other modes post the next poll after 500 ms. Polling ends with a
 * timeout error once deadlineElapsed passes. A failed poll either stops on cancel, reconnects on a
 * hotspot error, retries within the deadlines or fails setup.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
import android.os.SystemClock;
import android.text.TextUtils;

public final class StatusPollCallback implements ResultCallback6 {
  final DeviceSetupFragment2 presenter;
  final SetupEvent statusRecord;
  final DeviceSession connection;
  final AmbientSample network;
  final boolean shouldSave;

  public StatusPollCallback(DeviceSetupFragment2 presenter, SetupEvent statusRecord, DeviceSession connection, AmbientSample network, boolean shouldSave) {
    this.presenter = presenter;
    this.statusRecord = statusRecord;
    this.connection = connection;
    this.network = network;
    this.shouldSave = shouldSave;
  }

  @Override
  public final void onSuccess(Object result) {
    DeviceInfo statusUpdate = (DeviceInfo) result;
    // getClass acts as a null check, so a null reply throws here.
    statusUpdate.getClass();

    DeviceSetupFragment2 presenter = this.presenter;
    DeviceSession cachedConnection = this.connection;
    AmbientSample network = this.network;
    SetupEvent statusRecord = this.statusRecord;
    boolean isAutoConnectAllowed = this.shouldSave;


    // A cancelled setup only logs the record with 2 and posts no further poll.
    if (presenter.cancelled) {
      ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
      statusRecord.setValue(2);
      scriptEnvironment.logTimedEvent(statusRecord);
      return;
    }
    long now = SystemClock.elapsedRealtime();
    // deadline is reset on every successful reply; with connectTimeoutMs at 30000 and now at
    // 100000 it becomes 130000, so onFailure retries only within connectTimeoutMs of the last good
    // reply.
    presenter.deadline = presenter.connectTimeoutMs + now;

    ConnectionMode bleStatus = statusUpdate.connectionMode;
    // A missing mode is treated as UNKNOWN, so the switch below always has a value.
    if (bleStatus == null) {
      bleStatus = ConnectionMode.UNKNOWN;
    } else {
      bleStatus.name();
    }
    // A mode change queues a Defaults entry when no listener is set.
    if (presenter.connectionState != bleStatus) {
      if (presenter.listener == null) {
        presenter.pendingEvents.add(new Defaults());
      }
      presenter.connectionState = bleStatus;
    }
    ResultCode resultCode = ResultCode.OK;
    // Branches follow the enum's declaration order, so reordering the ConnectionMode constants
    // changes which case runs; ordinals not listed fall to default and keep polling.
    switch(bleStatus.ordinal()) {
      case 13:
      {
        ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
        statusRecord.setValue(bleStatus.statusCode);
        scriptEnvironment.logTimedEvent(statusRecord);
        int statusCode = bleStatus.statusCode;
        String errorText = presenter.getFormattedString(R.string.hint_setup_failed, statusCode);
        presenter.failWithMessage(SetupError.CN_CAPTIVE_PORTAL_NOT_SUPPORTED, errorText);
      } return;

    case 1: // '\001'
    case 2: // '\002'
        {
          ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
          statusRecord.setValue(bleStatus.statusCode);
          scriptEnvironment.logTimedEvent(statusRecord);
          int statusCode = bleStatus.statusCode;
          String errorText = presenter.getFormattedString(R.string.hint_setup_failed, statusCode);
          presenter.failWithMessage(SetupError.CN_SETUP_STATUS_DISCONNECTED, errorText);
        } return;

      case 9: // '\t'
        {
          ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
          statusRecord.setValue(bleStatus.statusCode);
          scriptEnvironment.logTimedEvent(statusRecord);
          int statusCode = bleStatus.statusCode;
          String errorText = presenter.getFormattedString(R.string.hint_setup_failed, statusCode);
          presenter.failWithMessage(SetupError.CN_SETUP_STATUS_BAD_AP, errorText);
        } return;

      case 14: // '\016'
        {
          ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
          statusRecord.setValue(bleStatus.statusCode);
          scriptEnvironment.logTimedEvent(statusRecord);
          // Marks the session connected and breaks out to keep polling; SaveWifiCallback later
          // checks this flag before it shows the connecting dialog.
          cachedConnection.connected = true;
        }
        break;
      case 15: // '\017'
      case 16: // '\020'
      case 17: // '\021'
      case 18: // '\022'
      case 19: // '\023'
      {
        ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
        statusRecord.setValue(bleStatus.statusCode);
        scriptEnvironment.logTimedEvent(statusRecord);
        // A cast device that reports no network yet keeps polling instead of acting.
        if (presenter.deviceConfiguration.isCastDevice() &&
            TextUtils.isEmpty(statusUpdate.ssid)) {
          break;
        }
          // The SSID the device reports becomes the session label and is passed on to the save or
          // host-connection step.
          String ssid = statusUpdate.ssid;
          cachedConnection.label = ssid;
          // While the presenter is connected, settings are saved first and the Wi-Fi is saved
          // afterwards; otherwise the flow goes straight to the host network. Either way, this
          // reply posts no further poll.
          if (presenter.isConnected()) {
            presenter.eventListener.recordEvent(RequestType.SAVE_SETTINGS, 1);
            cachedConnection.requestWithCallback(
                presenter.scriptEnvironment, presenter.eventLogger,
                presenter.getConnection(), presenter.deviceConfiguration, true,
                new ResultCallback6() {
                  // Once the settings are saved, the device keeps the network (save_wifi).
                  @Override
                  public void onSuccess(Object unused) {
                    presenter.getConnection().onToggle(false, new SaveWifiCallback(presenter, cachedConnection, ssid, network, isAutoConnectAllowed));
                  }

                  @Override
                  public void onFailure(ResultCode resultCode) {
                    // A failed settings request is handled exactly like a failed save_wifi, so the
                    // same retry-or-fail rules apply.
                    new SaveWifiCallback(presenter, cachedConnection, ssid, network, isAutoConnectAllowed).onFailure(resultCode);
                  }
                });
            return;
          } else {
            presenter.connectHostNetwork(cachedConnection, ssid, network, isAutoConnectAllowed);
          }
          return;
      }

      case 4: // '\004'
        {
          ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
          statusRecord.setValue(bleStatus.statusCode);
          scriptEnvironment.logTimedEvent(statusRecord);
          int statusCode = bleStatus.statusCode;
          String errorText = presenter.getFormattedString(R.string.hint_setup_failed, statusCode);
          presenter.failWithMessage(SetupError.CN_SETUP_STATUS_WRONG_SSID, errorText);
        } return;

      case 6: // '\006'
        {
          ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
          statusRecord.setValue(bleStatus.statusCode);
          scriptEnvironment.logTimedEvent(statusRecord);
          int statusCode = bleStatus.statusCode;
          String errorText = presenter.getFormattedString(R.string.hint_setup_failed, statusCode);
          presenter.failWithMessage(SetupError.CN_SETUP_STATUS_WRONG_PASSWORD, errorText);
        } return;
    default:
        break;
    }
    now = SystemClock.elapsedRealtime();
    // deadlineElapsed caps total polling however often deadline is extended.
    if (now >= presenter.deadlineElapsed) {
      ScriptEnvironment scriptEnvironment = presenter.scriptEnvironment;
      statusRecord.setValue(0);
      scriptEnvironment.logTimedEvent(statusRecord);
      String error = presenter.getString2(R.string.hint_waiting_too_long);
      presenter.failWithMessage(SetupError.CN_STATUS_POLL_TIMEOUT, error);
      return;
    }
    // Stores the latest mode, then posts pendingRunnable to run after 500 ms.
    presenter.deviceConfiguration.connectionMode = bleStatus;
    presenter.handler.postDelayed(presenter.pendingRunnable, 500L);
  }

  @Override
  public final void onFailure(ResultCode resultCode) {
    // A cancelled request logs 2 and reports code 2 to the listener instead of failing setup.
    if (resultCode == ResultCode.CANCELLED) {
      ScriptEnvironment scriptEnvironment = this.presenter.scriptEnvironment;
      SetupEvent statusRecord = this.statusRecord;
      statusRecord.setValue(2);
      scriptEnvironment.logTimedEvent(statusRecord);
      this.presenter.notifyListener(2, null);
      return;
    }
    ScriptEnvironment scriptEnvironment = this.presenter.scriptEnvironment;
    SetupEvent statusRecord = this.statusRecord;
    statusRecord.setValue(0);
    scriptEnvironment.logTimedEvent(statusRecord);
    // Retryable failures keep polling until one of the deadlines passes.
    if (resultCode == ResultCode.HOTSPOT_ERROR) {
      DeviceSetupFragment2.LOGGER.atWarning().log("Lost hotspot connection during setup");
      // A null SSID is passed here, unlike the connected branch, which supplies the SSID the
      // device reported.
      this.presenter.connectHostNetwork(connection, null, network, shouldSave);
      return;
    }
    long now = SystemClock.elapsedRealtime();
    // Retries only on a retryable code while both deadlineElapsed and deadline lie ahead.
    if (resultCode.retryable && now < this.presenter.deadlineElapsed && now < this.presenter.deadline) {
      this.presenter.handler.postDelayed(this.presenter.pendingRunnable, 500L);
      return;
    }
    // Non-retryable codes, and any code after a deadline has passed, fail setup with the code's
    // text.
    String errorText = this.presenter.getFormattedString(
        R.string.hint_update_status_error, resultCode.toString());
    this.presenter.failWithMessage(SetupError.CN_STATUS_POLL_ERROR, errorText);
  }
}
