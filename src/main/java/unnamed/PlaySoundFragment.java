/*
 * Runs a page where the device is asked to play a sound and the user confirms whether they heard
 * it. onCreate picks the action type and restores the counters and timestamp. onResume sends the
 * first sound request once and draws the texts, and the next and back handlers log the answer with
 * the time spent on the page. Each back press counts a missed sound and asks again until the count
 * reaches MAX_NO_SOUND_TRIES, and then the page switches to an error state. Sound requests go
 * through a SoundRequestViewModel that is created on first use and kept for later calls.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.apps.wifisetup.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Fragment that has the device play a sound and asks the user to confirm that it was heard.
 */
public final class PlaySoundFragment extends InjectingComponentFragmentB implements HelpRequest {
  /**
   * Back presses raise noSoundCount to 1 and then 2, and each of these requests the sound again.
   * The third press reaches 3, resets the count to 0 and shows the error state.
   */
  private static final int MAX_NO_SOUND_TRIES = 3;

  public ShareHandler navigator;
  public ViewModelProvider.Factory viewModelFactory4;
  public SoundViewModelFactory viewModelProvider;

  /**
   * Built once in the constructor with a non-looping main animation, and handed to the banner
   * again on each retry.
   */
  private final AnimationSequence bannerConfig;

  /**
   * Set from elapsedRealtime on first creation and restored from saved state, so logged durations
   * count from when the page first appeared, even across recreation.
   */
  private long startTime;
  /**
   * Saved and restored, so a recreated fragment does not send the first sound request again in
   * onResume.
   */
  private boolean playedSound = false;
  private boolean showError = false;
  private int noSoundCount = 0;
  private HomeTemplate template;
  private AnimationController banner;
  private ActionType actionType;
  private SetupFlagHolder errorViewModel;

  private SoundRequestViewModel soundViewModel;

  public PlaySoundFragment() {
    AnimationSequenceBuilder builder =
        AnimationSequence.builder(Integer.valueOf(R.animator.play_sound_animation));
    builder.setMainLoops(false);
    bannerConfig = builder.build();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);

    template = (HomeTemplate) inflater.inflate(
        R.layout.play_sound_fragment, container, false);
    banner = new AnimationController(bannerConfig);
    this.template.setAnimationController(banner);
    banner.playMain();
    return template;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    ViewCompat.setAccessibilityPaneTitle(requireView(),
        getString(R.string.page_match_device_title,
            getPageHost().getDeviceInfo().getDisplayName()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    ActionType defaultActionType = ActionType.PLAY_SOUND;
    if (arguments != null) {
      defaultActionType = (ActionType) requireArguments().getSerializable("actionType");
    }
    ActionType actionType = defaultActionType;
    // A missing argument, a null value or RUMBLE all end up as PLAY_SOUND.
    this.actionType = actionType == null || actionType == ActionType.RUMBLE ?
        ActionType.PLAY_SOUND : actionType;
    if (savedInstanceState != null) {
      playedSound = savedInstanceState.getBoolean(SAVE_STATE_PALYED_SOUND, false);
      noSoundCount = savedInstanceState.getInt(SAVE_STATE_NO_SOUND_COUNT);
      startTime = savedInstanceState.getLong(SAVE_STATE_START_TIME);
      showError = savedInstanceState.getBoolean(SAVE_STATE_SHOW_ERROR, false);
    } else {
      startTime = SystemClock.elapsedRealtime();
    }
    // Scoped to the activity, so the error flag set in createBackEvent is held beyond this
    // fragment.
    errorViewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory4).get(SetupFlagHolder.class);
  }

  /** Returns the log session, or null if there is no page host yet. */
  private SetupExtension ensureContext() {
    PageHost pageHost = this.pageHost;
    if (pageHost != null) {
      return pageHost.getLogSession();
    }
    return null;
  }

  /**
   * Must run after onCreateView because it writes to the template. The error branch also plays the
   * banner outro when a banner exists.
   */
  private void updateView() {
    if (!showError) {
      switch (actionType) {
        case RUMBLE:
          template.setTitleText(getString(R.string.rumble_device_title));
          break;
        case PLAY_SOUND:
          template.setTitleText(getString(R.string.play_sound_title));
          break;
        default:
          break;
      }
      template.setBodyText(
          getString(R.string.play_sound_text, getPageHost().getFlowName()));
      viewModel.setTitleWithVisibility(getString(R.string.yes), true);
      viewModel.setSubtitle(getString(R.string.play_sound_repeat_action_label));
    } else {
      template.setTitleText(getString(R.string.play_sound_secondary_title));
      template.setBodyText(getString(R.string.token_match_secondary_subtitle));

      if (banner != null) {
        banner.playOutroPrimary();
      }

      viewModel.setTitleWithVisibility(getString(R.string.token_match_secondary_done_action_label), true);
      viewModel.setSubtitle(getString(R.string.token_match_secondary_retry_action_label));
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The flag is set even when requestSound returns early because a request is pending, so
    // onResume asks only once per page.
    if (!playedSound) {
      requestSound(/* reset= */ false);
      playedSound = true;
    }
    updateView();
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
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(SAVE_STATE_PALYED_SOUND, playedSound);
    outState.putInt(SAVE_STATE_NO_SOUND_COUNT, noSoundCount);
    outState.putLong(SAVE_STATE_START_TIME, startTime);
    outState.putBoolean(SAVE_STATE_SHOW_ERROR, showError);
  }

  @Override
  public void clearIndex() {
    viewModel.setVisibility(Visibility.VISIBLE);
    ActivityUtils2.updateActivity(((AppCompatActivity) requireActivity()));
  }

  @Override
  public int getIndex() {
    return 2;
  }

  @Override
  protected Optional createEvent() {
    return Optional.of(showError ? ChipPage.PAGE_MATCH_DEVICE_ERROR : ChipPage.PAGE_MATCH_DEVICE);
  }

  @Override
  protected Optional createEventForRequest(int requestCode) {
    return Optional.empty();
  }

  @Override
  protected Optional createNextEvent() {
    // In the error state the next action ends the flow with RESULT_CANCELED and a page-target
    // extra of scan.
    if (showError) {
      Intent intent = new Intent();
      intent.putExtra("page-target", "scan");

      getPageHost().setResult2(Activity.RESULT_CANCELED, intent);
      return Optional.of(NavigationAction.EXIT);
    }

    // The duration is the time since startTime in milliseconds. For example, confirming 4000 ms
    // after the page appeared logs 4000.
    SetupEvent event = messageFactory.newEvent(58);
    event.setupExtension = ensureContext();
    event.setDuration(SystemClock.elapsedRealtime() - startTime);
    event.setValue(1);
    eventLogger.logTimedEvent(event);

    return Optional.of(NavigationAction.NEXT);
  }

  @Override
  protected Optional createBackEvent() {
    if (showError) {
      ((HelpLauncher) navigator).launchHelpFromRequest(this);
      return Optional.of(NavigationAction.BACKGROUND);
    }

    // The answer is logged with value 0 and the same duration rule as createNextEvent before the
    // miss is counted.
    SetupEvent event = messageFactory.newEvent(58);
    event.setupExtension = ensureContext();
    event.setDuration(SystemClock.elapsedRealtime() - startTime);
    event.setValue(0);
    event.setupExtension = ensureContext();
    eventLogger.logTimedEvent(event);

    noSoundCount++;
    if (noSoundCount < MAX_NO_SOUND_TRIES) {
      // The banner is given bannerConfig again before the next request.
      if (banner != null) {
        banner.setSequence(bannerConfig);
      }

      requestSound(/* reset= */ true);
      // No navigation action is returned for a retry, so the page stays as it is.
      return Optional.empty();
    }

    // The count goes back to 0, and showError is set before updateView so the error texts are the
    // ones drawn.
    noSoundCount = 0;
    showError = true;
    errorViewModel.setTrue();
    updateView();
    return Optional.of(NavigationAction.NEXT_PAGE_UPDATED);
  }

  @Override
  public HelpTopic getTopic() {
    DeviceType2 deviceType = getPageHost().getDeviceInfo().getDeviceType();
    // Home, Home Max and Home Mini device types get the home help topic; every other type gets the
    // speaker topic.
    return (deviceType == DeviceType2.GOOGLE_HOME
        || deviceType == DeviceType2.GOOGLE_HOME_MAX
        || deviceType == DeviceType2.GOOGLE_HOME_MINI)
        ? HelpTopic.setupNoSoundHomeSupportUrl : HelpTopic.setupNoSoundSpeakerSupportUrl;
  }

  @Override
  public String getTitle2() {
    return ActivityUtil.getTitle(this);
  }

  @Override
  public ArrayList getAttachments() {
    return ActivityUtil.getAttachments();
  }

  /**
   * Starts the sound requesting sequence.
   */
  private void requestSound(boolean reset) {
    // The view model is created on first use. It is scoped to the parent fragment when there is one, otherwise
    // to requireActivity(), and then kept in the field.
    if (soundViewModel == null) {
      ViewModelFactory3 factory = new ViewModelFactory3(this, 2);
      Fragment target  = getParentFragment();
      if (target == null) {
        soundViewModel =
            new ViewModelProvider(this.requireActivity(), factory).get(SoundRequestViewModel.class);
      } else {
        soundViewModel =
            new ViewModelProvider(target, factory).get(SoundRequestViewModel.class);
      }
    }
    SoundRequestViewModel soundViewModel = this.soundViewModel;
    SetupExtension session = ensureContext();
    // Any repeating request loop is stopped first, even when the pending check below then returns.
    soundViewModel.cancelTimeout();

    // While a request is outstanding nothing is sent or logged. pending stays true until
    // SoundRequestViewModel.clearPending resets it.
    if (soundViewModel.pending) {
      return;
    }

    soundViewModel.pending = true;
    soundViewModel.executor.onLevel(new ActionCallback(soundViewModel, 9), 1);

    ScriptEnvironment logger = soundViewModel.eventLogger;
    SetupEvent event = soundViewModel.eventFactory.newEvent(156);
    // Value 1 marks a retry from createBackEvent and 0 the first request from onResume.
    event.setValue(reset ? 1 : 0);
    event.setupExtension = session;
    logger.logTimedEvent(event);
  }

  static final String SAVE_STATE_PALYED_SOUND = "playedSound";
  static final String SAVE_STATE_NO_SOUND_COUNT = "noSoundCount";
  static final String SAVE_STATE_START_TIME = "screenShownStartTime";
  static final String SAVE_STATE_SHOW_ERROR = "showError";
}
