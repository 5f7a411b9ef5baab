/*
 * Shows a wizard page with a non-looping animation. Each time a host attaches, a SwitchRunnable
 * with argument 7 is scheduled to run 2000 ms later. The Handler is created in onCreateView, so
 * attachHost must come after it. onHostDetached removes every pending callback on that handler, so
 * the delayed runnable does not run after the host leaves.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class LocationPermissionWaitFragment extends
    FragmentInjectionBaseFour {
  private AnimationController dialog;
  private Handler handler;
  private HomeTemplate homeTemplate;

  @Override
  public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
    handler = new Handler();
    homeTemplate = (HomeTemplate) layoutinflater.inflate(2131558553, viewgroup, false);
    return homeTemplate;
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
    // A null token removes every pending callback and message on this handler, including the
    // delayed runnable.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void attachHost(WizardHost wizardhost) {
    super.attachHost(wizardhost);
    // The animation is built only once per view, but the delayed runnable below is posted on every
    // attach.
    if (dialog == null) {
      AnimationSequenceBuilder builder = AnimationSequence.builder(2131886137);
      builder.setMainLoops(false);
      AnimationSequence animationSequence = builder.build();
      dialog = new AnimationController(animationSequence);
      homeTemplate.setAnimation(dialog);
      dialog.playMain();
    }
    // Example: attaching at time t schedules the runnable for t + 2000 ms, unless onHostDetached
    // runs first.
    handler.postDelayed(new SwitchRunnable(this, 7), 2000L);
  }
}
