package unnamed;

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

import com.google.android.apps.wifisetup.app.widget.layout.template.HomeTemplate;
import com.google.android.libraries.material.autoresizetext.AutoResizeTextView;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Fragment that asks the user to match the device shown on-screen with the device they are trying
 * to set up.
 */
public final class DeviceMatchFragment2 extends InjectingComponentFragmentA
    implements HelpRequest {
  public ShareHandler navigator;
  public aay viewModelFactory3;
  public Lookup deviceStore;

  private SetupEvent event;
  private HomeTemplate template;
  private AutoResizeTextView titleText;
  private AnimationController banner;
  private boolean showError = false;

  private SetupFlagHolder errorViewModel;

  @Override
  public View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    template = (HomeTemplate)
        inflater.inflate(R.layout.token_match_progress_fragment, container, false);
    AnimationSequence sequence =
        AnimationSequence.builder(
            Integer.valueOf(R.animator.token_match_animation))
            .build();
    banner = new AnimationController(sequence, R.layout.token_match_animation_view);
    banner.playMain();
    this.template.setAnimationController(banner);
    titleText = template.findViewById(R.id.home_template_title_text);
    aC();
    return template;
  }

  /**
   * Fills the title, body and both action labels from showError, so it needs the template inflated
   * in I(). The normal state asks yes or no about the token. The error state offers done or retry
   * and plays the banner outro.
   */
  private void ensureContext() {
    String token = getPageHost().getSetupState().token;
    String title;
    CharSequence subtitle;
    int primaryAction;
    int secondaryAction;
    if (!showError) {
      title =
          R(
              R.string.token_match_title_format,
              Q(DeviceUtils.getDeviceNameResId(getPageHost().getDeviceInfo().getDeviceType())));
      // Html.fromHtml lets markup in the format string render in the body.
      subtitle =
          Html.fromHtml(
              R(
                  R.string.user_match_text_format,
                  token, DeviceUtils.getDeviceDescription(
                      getPageHost().getDeviceInfo().getDeviceType(),
                      getPageHost().getDeviceInfo().deviceVariant,
                      deviceStore, E())));
      primaryAction = R.string.yes;
      secondaryAction = R.string.no;
    } else {
      title = Q(R.string.token_match_secondary_title);
      subtitle = Q(R.string.token_match_secondary_subtitle);
      primaryAction = R.string.token_match_secondary_done_action_label;
      secondaryAction = R.string.token_match_secondary_retry_action_label;
      if (banner != null) {
        banner.playOutroPrimary();
      }
    }
    template.setTitleText(title);
    template.setBodyText(subtitle);
    // The primary and secondary labels map to the next and back handlers below.
    this.viewModel.setTitleWithVisibility(Q(primaryAction), true);
    this.viewModel.setSubtitle(Q(secondaryAction));

    // Gives each of the four token characters its own color.
    if (this.titleText != null) {
      SpannableString spannableString = new SpannableString(CodeFormatter.format(token));
      // Colors apply only when the formatted token is exactly four characters; any other length is
      // shown uncolored. Span i covers [i, i+1), so each color touches one character.
      if (spannableString.length() == 4) {
        Context context = x();
        int color1 = sh.a(context, R.color.blue_500);
        int color2 = sh.a(context, R.color.green_500);
        int color3 = sh.a(context, R.color.yellow_500);
        int color4 = sh.a(context, R.color.red_500);

        spannableString.setSpan(new ForegroundColorSpan(color1), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color3), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color4), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      titleText.setText(spannableString);
    }
  }

  @Override
  public void U(Bundle savedInstanceState) {
    super.U(savedInstanceState);

    // One event is created per U() and reused by both next and back, which set its value to 1 or 0
    // before logging.
    this.event = messageFactory.newEvent(58);
    this.event.setupExtension = getPageHost().getLogSession();
    lf.i(J(),
        R(R.string.page_match_device_title,
            getPageHost().getDeviceInfo().getDisplayName()));
  }

  @Override
  public void g(Bundle savedInstanceState) {
    super.g(savedInstanceState);

    // Restores showError so the error state survives recreation. It defaults to false when absent.
    if (savedInstanceState != null) {
      showError = savedInstanceState.getBoolean(SAVE_STATE_SHOW_ERROR, false);
    }

    errorViewModel = new ViewModelProvider(this.E(), viewModelFactory3).e(SetupFlagHolder.class);
  }

  @Override
  public void h() {
    super.h();

    if (banner != null) {
      banner.pause();
      banner = null;
    }
  }

  @Override
  public void j(Bundle outState) {
    // Writes the same key that g() reads back.
    outState.putBoolean(SAVE_STATE_SHOW_ERROR, showError);
  }

  @Override
  public void k() {
    super.k();
    // Texts are refreshed on every k(), so they follow the current showError.
    ensureContext();
  }

  @Override
  public void clearIndex() {
    this.viewModel.setVisibility(Visibility.VISIBLE);
    ActivityUtils2.updateActivity(((BaseActivity) E()));
  }

  @Override
  public int getIndex() {
    return 2;
  }

  @Override
  protected Optional createEvent() {
    // The reported page depends on showError, so it changes after the switch to the error state.
    return Optional.of(showError ? ChipPage.PAGE_MATCH_DEVICE_ERROR : ChipPage.PAGE_MATCH_DEVICE);
  }

  @Override
  protected Optional createEventForRequest(int requestCode) {
    return Optional.empty();
  }

  @Override
  protected Optional createNextEvent() {
    // In the error state, next is the done action. It cancels with page-target "scan" and exits.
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
    // In the error state, back is the help action. It launches help and returns BACKGROUND.
    if (showError) {
      ((HelpLauncher) navigator).launchHelpFromRequest(this);
      return Optional.of(NavigationAction.BACKGROUND);
    }

    SetupEvent event = this.event;
    event.setValue(0);
    eventLogger.logTimedEvent(event);

    // The "no" event is already logged. If the activity is finishing, the page does not switch to
    // the error state.
    if (E().isFinishing()) {
      return Optional.empty();
    }

    // Sets the local flag and the shared SetupFlagHolder, then redraws.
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
