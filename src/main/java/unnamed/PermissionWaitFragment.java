/*
 * Shows a wizard page with a non-looping animation where either button advances the wizard. Each
 * click logs event 634 first, with value 1 for primary and 2 for secondary. getIndex logs value 0
 * and returns 1. The animation controller is created once in attachHost, which needs the template
 * from onCreateView, and is paused and dropped when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class PermissionWaitFragment extends
    FragmentInjectionBaseFive {
  private HomeTemplate homeTemplate;
  private AnimationController dialog;
  public BootstrapEventLogger eventLogging;

  public ScriptEnvironment eventLogger;

  @Override
  public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
    homeTemplate = (HomeTemplate) layoutinflater.inflate(2131558595, viewgroup, false);
    return homeTemplate;
  }

  @Override
  public void onPrimaryClicked() {
    super.onPrimaryClicked();
    SetupEvent event = eventLogging.createEvent(634);
    event.setValue(1);
    eventLogger.logTimedEvent(event);
    // Both buttons lead to the same next step. Only the logged value distinguishes them.
    wizardHost().advanceFlow();
  }

  @Override
  public void onSecondaryClicked() {
    super.onSecondaryClicked();
    SetupEvent event = eventLogging.createEvent(634);
    event.setValue(2);
    eventLogger.logTimedEvent(event);
    wizardHost().advanceFlow();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (dialog != null) {
      dialog.pause();
      // Dropping the controller lets the next attachHost build one for the new view.
      dialog = null;
    }
  }

  @Override
  public void attachHost(WizardHost wizardhost) {
    super.attachHost(wizardhost);
    // Skipped when a controller already exists, so a repeat attach does not restart playback.
    if (dialog == null) {
      AnimationSequenceBuilder builder = AnimationSequence.builder(2131886100);
      builder.setMainLoops(false);
      AnimationSequence animationSequence = builder.build();
      dialog = new AnimationController(animationSequence);
      homeTemplate.setAnimation(dialog);
      dialog.playMain();
    }
  }

  @Override
  public int getIndex() {
    SetupEvent event = eventLogging.createEvent(634);
    // Logs value 0 on every call and returns 1 whatever the base class returns.
    event.setValue(0);
    eventLogger.logTimedEvent(event);
    super.getIndex();
    return 1;
  }
}
