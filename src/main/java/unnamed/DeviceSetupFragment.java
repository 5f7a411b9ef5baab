/*
 * Shows a wizard page with an animation and two buttons. Primary logs event 635 with value 2 and
 * advances the wizard. Secondary logs value 1 and opens help through the navigator, passing this
 * fragment as the HelpRequest that supplies topic, title and an empty attachment list. The
 * animation controller is created once in attachHost, after onCreateView has set the template, and
 * is paused and dropped in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.ArrayList;

public final class DeviceSetupFragment extends FragmentInjectionBaseSix
    implements HelpRequest {
  public ScriptEnvironment eventLogger;
  public BootstrapEventLogger eventLogging;

  public ShareHandler navigator;

  private HomeTemplate homeTemplate;
  private AnimationController dialog;

  @Override
  public View onCreateView(LayoutInflater layoutInflater,
      ViewGroup viewGroup, Bundle bundle) {
    homeTemplate = (HomeTemplate) layoutInflater.inflate(
        2131558625, viewGroup, false);
    return homeTemplate;
  }

  @Override
  public void onPrimaryClicked() {
    super.onPrimaryClicked();
    SetupEvent event = eventLogging.createEvent(635);
    event.setValue(2);
    eventLogger.logTimedEvent(event);
    wizardHost().advanceFlow();
  }

  @Override
  public void onSecondaryClicked() {
    super.onSecondaryClicked();
    SetupEvent event = eventLogging.createEvent(635);
    event.setValue(1);
    eventLogger.logTimedEvent(event);
    ((HelpLauncher) navigator).launchHelpFromRequest(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference makes the next attachHost build and start a fresh controller for the
    // new view.
    if (dialog != null) {
      dialog.pause();
      dialog = null;
    }
  }

  @Override
  public void attachHost(WizardHost wizardhost) {
    super.attachHost(wizardhost);
    // Guarded so a repeat attachHost with the same view does not restart the animation.
    if (dialog == null) {
      AnimationSequenceBuilder builder = AnimationSequence.builder(2131886124);
      builder.intro = 2131886123;
      AnimationSequence animationSequence = builder.build();
      dialog = new AnimationController(animationSequence);
      homeTemplate.setAnimation(dialog);
      dialog.playMain();
    }
  }

  @Override
  public int getIndex() {
    SetupEvent event = eventLogging.createEvent(635);
    event.setValue(0);
    eventLogger.logTimedEvent(event);
    super.getIndex();
    return 1;
  }

  @Override
       public HelpTopic getTopic() {
    // This is the topic the help launcher receives from this request.
    return HelpTopic.noDevicesDiscoveredSupportUrl;
  }

  @Override
       public String getTitle2() {
    return ActivityUtil.titleFor(this);
  }

  @Override
  public ArrayList getAttachments() {
    return ActivityUtil.emptyAttachments();
  }
}
