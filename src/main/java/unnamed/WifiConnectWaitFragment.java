/*
 * Shows a wizard page that waits for a Wi-Fi connection. attachHost starts the animation,
 * schedules timeoutRunnable for 12000 ms later, and calls onSetupStarted on the activity, which
 * must implement DeviceSetupListener. The secondary button and host detach both cancel that
 * runnable and call onSetupFinished. The secondary button also plays the primary outro, advances
 * the wizard, and logs event 632 with value 1.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class WifiConnectWaitFragment extends
    FragmentInjectionBaseSeven {
  public ScriptEnvironment eventLogger;
  public BootstrapEventLogger eventLogging;
  private HomeTemplate homeTemplate;
  private AnimationController dialog;
  /**
   * A single instance is used for both posting and removal, so removeCallbacks matches what
   * postDelayed scheduled.
   */
  private final Runnable timeoutRunnable = new SwitchRunnable(this, 8);
  public CastDeviceManager2 wifiManagerHolder;

  @Override
  public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
    homeTemplate = (HomeTemplate) layoutinflater.inflate(2131558652, viewgroup, false);
    return homeTemplate;
  }

  @Override
  public void onSecondaryClicked() {
    super.onSecondaryClicked();
    if (dialog != null) {
      dialog.playOutroPrimary();
    }
    // Cancelling before advancing keeps the timeout from running after the user has moved on.
    Scheduler.removeCallbacks(timeoutRunnable);
    ((DeviceSetupListener) requireActivity()).onSetupFinished();
    wizardHost().advanceFlow();
    SetupEvent event = eventLogging.createEvent(632);
    event.setValue(1);
    eventLogger.logTimedEvent(event);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (dialog != null) {
      dialog.pause();
      dialog = null;
    }
  }

  @Override
  public void onHostDetached() {
    super.onHostDetached();
    // Detaching also cancels the timeout and reports the end of setup to the activity.
    Scheduler.removeCallbacks(timeoutRunnable);
    ((DeviceSetupListener)requireActivity()).onSetupFinished();
  }

  @Override
  public void attachHost(WizardHost wizardhost) {
    super.attachHost(wizardhost);
    if (dialog == null) {
      AnimationSequenceBuilder builder = AnimationSequence.builder(2131886102);
      builder.intro = 2131886101;
      builder.outroPrimary = 2131886103;
      builder.outroSecondary = 2131886100;
      AnimationSequence animationSequence = builder.build();
      dialog = new AnimationController(animationSequence);
      homeTemplate.setAnimation(dialog);
      dialog.playMain();
    }
    // Posted on every attach. The matching removal happens on secondary click or detach.
    Scheduler.postDelayed(timeoutRunnable, 12000L);
    ((DeviceSetupListener) requireActivity()).onSetupStarted();
  }

  @Override
  public int getIndex() {
    SetupEvent event = eventLogging.createEvent(632);
    // Logs value 0 for event 632 each time, then returns 1 regardless of the base result.
    event.setValue(0);
    eventLogger.logTimedEvent(event);
    super.getIndex();
    return 1;
  }
}
