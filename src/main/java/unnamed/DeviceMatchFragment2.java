/*
 * Shows a device-matching page with the setup token and asks the user whether it matches,
 * switching to an error state with done and retry actions if the answer is no. onCreate restores
 * the showError flag and fetches an activity-scoped SetupFlagHolder. onCreateView inflates the
 * template and starts the banner animation, onActivityCreated prepares one log event, and onStart
 * fills the texts through ensureContext. The next and back handlers read showError to choose
 * between logging the answer and moving on, or leaving the flow. Entering the error state sets
 * showError, flags the shared holder and redraws the texts in place.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Strings;

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Fragment that asks the user to match the device shown on-screen with the device they are trying
 * to set up.
 */
public final class DeviceMatchFragment2 extends InjectingComponentFragmentA
    implements HelpRequest {
  /**
   * Cast to HelpLauncher in createBackEvent to open help from the error state.
   */
  public ShareHandler navigator;
  public ViewModelProvider.Factory viewModelFactory3;
  public Lookup deviceStore;

  /**
   * Created in onActivityCreated, so createNextEvent and createBackEvent need that callback to
   * have run first.
   */
  private SetupEvent event;
  private HomeTemplate template;
  private TextView titleText;
  private AnimationController banner;
  /**
   * False shows the match question and true shows the error texts. It is saved under
   * SAVE_STATE_SHOW_ERROR, so a recreated fragment reopens in the same state.
   */
  private boolean showError = false;

  /**
   * Taken from the activity's ViewModelProvider, so the flag set through setTrue() lives in a
   * holder scoped to the activity rather than to this fragment.
   */
  private SetupFlagHolder errorViewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    template = (HomeTemplate)
        inflater.inflate(R.layout.token_match_progress_fragment, container, false);
    AnimationSequence sequence =
        AnimationSequence.builder(
            Integer.valueOf(R.animator.token_match_animation))
            .build();
    // Kept in a field so ensureContext can play the outro and onDestroyView can pause it.
    banner = new AnimationController(sequence, R.layout.token_match_animation_view);
    banner.playMain();
    this.template.setAnimationController(banner);
    titleText = template.findViewById(R.id.home_template_title_text);
    setHasOptionsMenu(true);
    return template;
  }

  /**
   * Fills the title, body and both action labels from showError, so it needs the template inflated
   * in onCreateView(). The normal state asks yes or no about the token. The error state offers done or retry
   * and plays the banner outro.
   */
  private void ensureContext() {
    // The setup PIN from the page info is both inserted into the body text and coloured in the
    // title view below.
    String token = getPageHost().getPageInfo().setupPin;
    String title;
    CharSequence subtitle;
    int primaryAction;
    int secondaryAction;
    if (!showError) {
      title =
          getString(
              R.string.token_match_title_format,
              getString(DeviceUtils.getDeviceNameRes(getPageHost().getDeviceInfo().getDeviceType())));
      subtitle =
          Html.fromHtml(
              getString(
                  R.string.user_match_text_format,
                  token, DeviceUtils.getDisplayName(
                      getPageHost().getDeviceInfo().getDeviceType(),
                      getPageHost().getDeviceInfo().deviceVariant,
                      deviceStore, requireActivity())));
      primaryAction = R.string.yes;
      secondaryAction = R.string.no;
    } else {
      title = getString(R.string.token_match_secondary_title);
      subtitle = getString(R.string.token_match_secondary_subtitle);
      primaryAction = R.string.token_match_secondary_done_action_label;
      secondaryAction = R.string.token_match_secondary_retry_action_label;
      if (banner != null) {
        banner.playOutroPrimary();
      }
    }
    template.setTitleText(title);
    template.setBodyText(subtitle);
    // The primary label goes into the shared view model's title, made visible, and the secondary
    // label into its subtitle.
    this.viewModel.setTitleWithVisibility(getString(primaryAction), true);
    this.viewModel.setSubtitle(getString(secondaryAction));

    // Gives each of the four token characters its own color.
    if (this.titleText != null) {
      // nullToEmpty turns a missing PIN into an empty string, which has length 0 and so gets no
      // spans.
      SpannableString spannableString = new SpannableString(Strings.nullToEmpty(token));
      // Only a token of exactly four characters is coloured, one span per character. A token of
      // any other length is set as plain text.
      if (spannableString.length() == 4) {
        Context context = requireContext();
        int color1 = ContextCompat.getColor(context, R.color.blue_500);
        int color2 = ContextCompat.getColor(context, R.color.green_500);
        int color3 = ContextCompat.getColor(context, R.color.yellow_500);
        int color4 = ContextCompat.getColor(context, R.color.red_500);

        spannableString.setSpan(new ForegroundColorSpan(color1), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color3), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color4), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      titleText.setText(spannableString);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // One event is created per onActivityCreated() and reused by both next and back, which set its value to 1 or 0
    // before logging.
    this.event = messageFactory.newEvent(58);
    this.event.setupExtension = getPageHost().getLogSession();
    ViewCompat.setAccessibilityPaneTitle(requireView(),
        getString(R.string.page_match_device_title,
            getPageHost().getDeviceInfo().getDisplayName()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      showError = savedInstanceState.getBoolean(SAVE_STATE_SHOW_ERROR, false);
    }

    errorViewModel = new ViewModelProvider(this.requireActivity(), viewModelFactory3).get(SetupFlagHolder.class);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Nulling the banner after pausing means a later ensureContext, for example from
    // createBackEvent, skips the outro instead of using this controller.
    if (banner != null) {
      banner.pause();
      banner = null;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Writes the same key that onCreate() reads back.
    outState.putBoolean(SAVE_STATE_SHOW_ERROR, showError);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Texts are refreshed on every onStart(), so they follow the current showError.
    ensureContext();
  }

  @Override
  public void clearIndex() {
    this.viewModel.setVisibility(Visibility.VISIBLE);
    ActivityUtils2.updateActivity(((AppCompatActivity) requireActivity()));
  }

  @Override
  public int getIndex() {
    return 2;
  }

  @Override
  protected Optional createEvent() {
    // The page identifier returned follows showError, so the error state is reported as a
    // different page from the question.
    return Optional.of(showError ? ChipPage.PAGE_MATCH_DEVICE_ERROR : ChipPage.PAGE_MATCH_DEVICE);
  }

  @Override
  protected Optional createEventForRequest(int requestCode) {
    return Optional.empty();
  }

  @Override
  protected Optional createNextEvent() {
    // In the error state the next action ends the flow. The host gets RESULT_CANCELED with a
    // page-target extra of scan, and EXIT is returned.
    if (showError) {
      Intent intent = new Intent();
      intent.putExtra("page-target", "scan");

      getPageHost().setResult2(Activity.RESULT_CANCELED, intent);
      return Optional.of(NavigationAction.EXIT);
    }

    SetupEvent event = this.event;
    event.setValue(1);
    eventLogger.logTimedEvent(event);
    return Optional.of(NavigationAction.NEXT);
  }

  @Override
  protected Optional createBackEvent() {
    // In the error state back opens help through the navigator, with the topic from getTopic, and
    // returns BACKGROUND without logging anything.
    if (showError) {
      ((HelpLauncher) navigator).launchHelpFromRequest(this);
      return Optional.of(NavigationAction.BACKGROUND);
    }

    SetupEvent event = this.event;
    event.setValue(0);
    eventLogger.logTimedEvent(event);

    // When the activity is already finishing, the answer is still logged but no error state is
    // shown, and an empty result is returned.
    if (requireActivity().isFinishing()) {
      return Optional.empty();
    }

    // showError must be true before ensureContext runs, so that the error texts, labels and banner
    // outro are applied.
    showError = true;
    this.errorViewModel.setTrue();
    ensureContext();
    return Optional.of(NavigationAction.NEXT_PAGE_UPDATED);
  }

  @Override
  public HelpTopic getTopic() {
    return HelpTopic.MATCH_DEVICE;
  }

  @Override
  public String getTitle2() {
    return ActivityUtil.getTitle(this);
  }

  @Override
  public ArrayList getAttachments() {
    return ActivityUtil.getAttachments();
  }

  static final String SAVE_STATE_SHOW_ERROR = "showError";
}
