/*
 * Hosts the device-settings flow in a mode read from the intent, and the mode decides whether
 * cancel, back and some dialog results finish the activity. onCreate restores the flow state and
 * reads the intent extras. Unless the activity is already finishing, it then logs that no device
 * information is available and finishes. Dialog requests and dismissals go to the base class first
 * and then to the step fragments. onDialogResult maps numeric result codes to doing nothing,
 * finishing, stepping back, showing another dialog or removing the device.
 */
package com.google.android.apps.wifisetup.app.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.apps.wifisetup.R;

import java.util.logging.Level;

import unnamed.BaseSetupFlowActivity;
import unnamed.Bundleable;
import unnamed.Device;
import unnamed.DeviceSettingsAction;
import unnamed.DeviceSettingsCallbacks;
import unnamed.DialogNavigatorImpl;
import unnamed.Log2;
import unnamed.Logger2;
import unnamed.OnDialogResultListener;
import unnamed.Pane;
import unnamed.Priority;
import unnamed.SetupDialogRequest;
import unnamed.SetupFlowType;
import unnamed.SetupStepFragment;

/** Device settings activity, with an onboarding and a post-onboarding mode. */
public class DeviceSettingsActivity extends BaseSetupFlowActivity
    implements OnDialogResultListener {

  /**
   * Defaults to 0, which matches neither MODE_ONBOARD (1) nor MODE_POST_ONBOARDING (3), so such a
   * launch finishes neither on cancel nor on back.
   */
  private int mode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.device_settings);
    Toolbar lToolbar = findViewById(R.id.toolbar);
    setToolbar(lToolbar);

    // On a fresh launch this receives null.
    restoreFlow(savedInstanceState);

    // Grab input parameters from intent.
    backdropAppDeviceId = getIntent().getStringExtra("backdropAppDeviceIdKey");
    getIntent().getStringExtra("backdropCertKey");

    mode = getIntent().getIntExtra(MODE, 0);
    getIntent().getBooleanExtra("controls.DISPLAY_IN_PANEL", false);

    // If finish was already requested, the log is skipped; otherwise every create path logs at
    // SEVERE and finishes.
    if (isFinishing()) {
      return;
    }
    Log2.log(Level.SEVERE, "No device information available", '\u01eb', logger);
    finish();
  }

  private void popWifiPage() {
    FragmentManager lFragmentManager = getSupportFragmentManager();
    // With flags 0 the matching entry stays and only the entries above it are popped; the pop is
    // queued and runs after this returns.
    lFragmentManager.popBackStack(R.id.frag_wifi, 0);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  protected void onPause() {
    throw null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1 is handled here: OK needs no action, and cancel ends the flow in
    // onboarding mode only. Other codes go to the base class.
    switch (requestCode) {
      case 1:
        if (resultCode == Activity.RESULT_OK) {
        } else if (resultCode == Activity.RESULT_CANCELED && mode == MODE_ONBOARD) {
          // Finish the flow when the user cancels.
          finish();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // The pop is queued before the mode check, so it happens in both modes.
    popWifiPage();

    // Post-onboarding closes the whole screen instead of stepping back through the flow.
    if (mode == MODE_POST_ONBOARDING) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.device_settings_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up behaves exactly like Back, including the mode-dependent finish.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else if (handleMenuItem(item, backdropAppDeviceId)) {
      return true;
    }
    return false;
  }

  @Override
  public SetupFlowType getFlowType() {
    throw null;
  }

  @Override
  public void onFlowFinished() {}

  @Override
  public void onPaneChanged(Pane newPane, int oldPane) {}

  @Override
  public boolean handleDialogRequest(
      int requestId,
      Bundle extras,
      DeviceSettingsCallbacks callbacks,
      Bundleable config,
      String title) {
    // After the base class declines, this returns true if any step fragment still has pending
    // work, and false when none does or none exist.
    if (super.handleDialogRequest(requestId, extras, callbacks, config, title)) {
      return true;
    }

    FragmentManager lFragmentManager = getSupportFragmentManager();
    for (Fragment lFragment : lFragmentManager.getFragments()) {
      if (lFragment instanceof SetupStepFragment) {
        SetupStepFragment lStepFragment = (SetupStepFragment) lFragment;
        if (lStepFragment.hasPendingWork()) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public void onDialogDismissed(int dialogId, Bundle extras) {
    super.onDialogDismissed(dialogId, extras);

    // Stop at the first step fragment that handles the dismissal.
    FragmentManager lFragmentManager = getSupportFragmentManager();
    // Fragments are asked in order, and at most one of them consumes the dismissal.
    for (Fragment lFragment : lFragmentManager.getFragments()) {
      if (lFragment instanceof SetupStepFragment
          && ((SetupStepFragment) lFragment).handleDialogDismissed()) {
        break;
      }
    }
  }

  // OnDialogResultListener.

  @Override
  public void onDialogResult(int aDialogActivityResult, Bundle aInput) {
    // Codes 1, 3, 4 and 300 need no action, and unknown codes only log a warning.
    switch (aDialogActivityResult) {
      case 1:
      case 3:
      case 4:
      case 300:
        break;

      case 2:
        // In any other mode result 2 is ignored.
        if (mode == MODE_ONBOARD) {
          finish();
        }
        break;

      case 22:
        // Calling the superclass skips this class's override, so the Wi-Fi page is not popped and
        // post-onboarding mode does not finish.
        super.onBackPressed();
        break;

      case 23:
        ((DialogNavigatorImpl) dialogNavigator)
            .show(new SetupDialogRequest(this, "dummy string", SetupFlowType.DEVICE_SETTINGS));
        break;

      case 24:
        finish();
        break;

      case 100:
        Device currentDevice = presenter.devices.getDevice(deviceId);
        // An action is built only for a known, eligible device; otherwise null is dispatched.
        DeviceSettingsAction action =
            currentDevice != null && currentDevice.isEligible()
                ? new DeviceSettingsAction(presenter, currentDevice, 2)
                : null;

        // Pending presenter work is flushed first, and then the action goes out under the current
        // session id.
        presenter.flushPending();

        presenter.getDispatcher().dispatch(presenter.state.sessionId, action);
        presenter.devices.updatePriority(deviceId, Priority.MEDIUM);

        Device entity = deviceRepository.findDevice(localDeviceId);
        // The local record is removed only if it is found, so a missing entry is not an error.
        if (entity != null) {
          deviceRepository.removeDevice(entity);
        }

        // Result code 1000 reaches the caller before the activity closes.
        setResult(1000);
        finish();
        break;

      default:
        logger.atWarning().withLineNumber(490).log(
            "Unexpected dialog activity result (%d)", aDialogActivityResult);
        break;
    }
  }

  @Override
  public void onNavigationUpdated() {}

  /**
   * Protected so subclasses can read the same extra key.
   */
  protected static final String MODE = "modeKey";

  // Device settings execution modes.
  private static final int MODE_ONBOARD = 1;
  private static final int MODE_POST_ONBOARDING = 3;

  // Logger.
  private static final Logger2 logger = Logger2.getLogger(DeviceSettingsActivity.class.getName());

  // Local class data.
  private String backdropAppDeviceId;
}
