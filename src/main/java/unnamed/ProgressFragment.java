/*
 * Shows a progress page with a banner animation and sets the shared visibility view model to show
 * the template's title with no subtitle. The view model comes from the activity in
 * onActivityCreated. The banner is built on demand in showBanner, called from onStart or
 * clearIndex, and onDestroyView drops it.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.apps.wifisetup.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

public final class ProgressFragment extends InjectingFragment
    implements CastFragment, IndexCallback {
  /**
   * Null until onActivityCreated runs, so clearIndex and showBanner depend on that callback having
   * run first.
   */
  VisibilityViewModel viewModel;
  public ViewModelProvider.Factory viewModelFactory;
  public ScriptEnvironment eventLogger;
  private AnimationController banner;
  private HomeTemplate template;

  @Override
  public int getIndex() {
    return 2;
  }

  /**
   * The index passed in is ignored, and getIndex always returns 2.
   */
  @Override
  public void setIndex(int index) {
  }

  @Override
  public void clearIndex() {
    this.viewModel.setVisibility(Visibility.VISIBLE);
    ActivityUtils2.updateActivity(((AppCompatActivity) requireActivity()));
    showBanner();
  }

  private void showBanner() {
    this.viewModel.setTitleWithVisibility(template.titleText, true);
    this.viewModel.setSubtitle(null);

    // The controller is built only when none exists, so after onDestroyView nulls it the next
    // showBanner attaches a new one to the current template.
    if (banner == null) {
      AnimationSequenceBuilder builder =
          AnimationSequence.builder(
              R.animator.progress_animation_bootstrap);
      builder.intro = R.animator.progress_animation_out;
      AnimationSequence sequence = builder.build();
      banner = new AnimationController(sequence);
      this.template.setAnimationController(banner);
      banner.playMain();
    }

    if (banner != null) {
      banner.playMain();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    template = (HomeTemplate) inflater.inflate(
        R.layout.progress_fragment, container, false);
    return template;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    viewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory).get(VisibilityViewModel.class);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (banner != null) {
      banner.pause();
      banner = null;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Because this runs on every start, returning to the page replays the main animation.
    showBanner();

    // Event 619 is logged on every onStart(), not only the first.
    eventLogger.logStoredEvent(619);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
