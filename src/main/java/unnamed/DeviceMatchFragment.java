/*
 * Shows the setup code of the found device so the user can compare it, and moves through three
 * states: the match view, an error view after the first rejection, and an acknowledged-error view
 * that offers help. The flags showError and errorAcknowledged pick the state; updateViews renders
 * it, createEvent names the logged page after it, and createBackEvent advances it. Each advance
 * returns NEXT_PAGE_UPDATED, so completeStep ends the current page event and logPendingEvent at
 * once starts one for the new state. Only showError survives a saved instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
 * Setup page showing the setup code of the found device for the user to compare. The secondary
 * action switches to an error state, and from there to help.
 */
public final class DeviceMatchFragment extends InjectedPageFragment implements HelpRequest {
    private AnimationController progressCard;
    private HomeTemplate template;
    private AutoResizeTextView summaryText;

    public Lookup strings;
    public ShareHandler retryController;
    /**
     * Set on the first rejection; saved to and restored from the instance state bundle under the
     * key "showError".
     */
    private boolean showError = false;
    /**
     * Set on the second rejection; it is not saved, so a restored page shows the unacknowledged
     * error view again.
     */
    private boolean errorAcknowledged = false;
    /**
     * Built in U, then given value 1 and logged when the code is confirmed, or value 0 when it is
     * rejected.
     */
    private SetupEvent request;

    /**
     * Chooses title, summary, help and button texts for the current state, with the match view
     * filling in the device name and the pin, pushes them to the template and host, then writes
     * the pin into summaryText. Callers run it again after every flag change so the views follow
     * the state.
     */
    private void updateViews() {
        String pinCode = getPageHost().getPageInfo().setupPin;
        String title;
        CharSequence summary;
        String helpText;
        String backButtonText;
        if (!showError) {
            title = R(2131952751, Q(DeviceUtils.getDeviceNameRes(getPageHost().getDeviceInfo().getDeviceType())));
            summary = Html.fromHtml(R(2131952750, pinCode, DeviceUtils.getDisplayName(getPageHost().getDeviceInfo().getDeviceType(), getPageHost().getDeviceInfo().customName, strings, E())));
            helpText = Q(2131951823);
            backButtonText = Q(2131951814);
        } else {
            if (!errorAcknowledged) {
                title = Q(2131952977);
                summary = Q(2131952780);
                helpText = Q(2131952763);
                backButtonText = Q(2131952210);
            } else {
                title = R(2131952749, Q(DeviceUtils.getDeviceNameRes(getPageHost().getDeviceInfo().getDeviceType())));
                summary = R(2131952748, DeviceUtils.getDisplayName(getPageHost().getDeviceInfo().getDeviceType(), getPageHost().getDeviceInfo().customName, strings, E()));
                helpText = Q(2131952763);
                backButtonText = Q(2131952210);
            }
            // The controller is null once h has run, so the outro is only played while a view
            // exists.
            if (progressCard != null) {
                progressCard.playOutroPrimary();
            }
        }

        template.setHeaderText(title);
        template.setDescriptionText(summary);
        getPageHost().setTitle(helpText);
        getPageHost().setSecondaryButtonText(backButtonText);

        if (summaryText != null) {
            // A missing pin becomes empty text, so the SpannableString below always has a source.
            if (pinCode == null) {
                pinCode = "";
            }
            SpannableString spannableString = new SpannableString(pinCode);
            // A four-character code gets one color per character.
            if (spannableString.length() == 4) {
                Context context = x();
                int firstColor = sh.a(context, 2131100137);
                int secondColor = sh.a(context, 2131100453);
                int thirdColor = sh.a(context, 2131100504);
                int fourthColor = sh.a(context, 2131100350);
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; each span covers one index, e.g. 0
                // to 1 colors only the first character.
                spannableString.setSpan(new ForegroundColorSpan(firstColor), 0, 1, 17);
                spannableString.setSpan(new ForegroundColorSpan(secondColor), 1, 2, 17);
                spannableString.setSpan(new ForegroundColorSpan(thirdColor), 2, 3, 17);
                spannableString.setSpan(new ForegroundColorSpan(fourthColor), 3, 4, 17);
            }
            summaryText.setText(spannableString);
        }
    }

    @Override
    public final View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controller built below is the one that updateViews plays the outro on and h pauses
        // and drops.
        template = (HomeTemplate) inflater.inflate(2131558666, container, false);
        getPageHost().setNavigationState(Visibility.VISIBLE);

        AnimationSequence sequence = AnimationSequence.builder(
                Integer.valueOf(2131886095))
                .build();
        progressCard = new AnimationController(sequence, 2131558667);

        progressCard.playMain();
        template.setAnimationController(progressCard);
        summaryText = (AutoResizeTextView) template.findViewById(2131362643);

        aC();
        return template;
    }

    @Override
    public final void U(Bundle bundle) {
        super.U(bundle);
        // Creates the setup event with code 58 tied to this page's log session; createNextEvent
        // and createBackEvent later set its value and log it.
        SetupEvent event = messageFactory.newSetupEvent(58);
        event.setupExtension = getPageHost().getLogSession();
        request = event;
        lf.i(J(), R(2131951920, getPageHost().getDeviceInfo().getName()));
    }

    @Override
    protected final Optional createEvent() {
        // The logged page follows showError, so after the first rejection the restarted event is
        // PAGE_MATCH_DEVICE_ERROR.
        if (showError) {
            return Optional.of(ChipPage.PAGE_MATCH_DEVICE_ERROR);
        }
        return Optional.of(ChipPage.PAGE_MATCH_DEVICE);
    }

    @Override
    public final void clearIndex() {
        getPageHost().setNavigationState(Visibility.VISIBLE);
        mq.j((er) E());
    }

    @Override
    protected final Optional createEventForRequest(int i) {
        // An empty action makes completeStep return at once, so index changes end no event on this
        // page.
        return Optional.empty();
    }

    @Override
    public final void g(Bundle savedInstanceState) {
        super.g(savedInstanceState);
        // Restores only showError; errorAcknowledged starts false again.
        if (savedInstanceState != null) {
            showError = savedInstanceState.getBoolean("showError", false);
        }
    }

    @Override
    public final void h() {
        super.h();
        // Pausing and dropping the controller here lets updateViews skip the outro while no view
        // exists.
        if (progressCard != null) {
            progressCard.pause();
            progressCard = null;
        }
    }

    @Override
    public final void j(Bundle outState) {
        outState.putBoolean("showError", showError);
    }

    @Override
    public final void k() {
        super.k();
        // Re-renders here so that a restored showError is reflected in the views.
        updateViews();
    }

    @Override
    protected final Optional createNextEvent() {
        Intent intent;
        // In the error state this cancels with a "scan" page target and exits the flow; otherwise
        // the confirmation is logged with value 1 and the bottom bar hidden before returning NEXT.
        if (showError) {
            intent = new Intent();
            intent.putExtra("page-target", "scan");
            getPageHost().setResult2(Activity.RESULT_CANCELED, intent);
            return Optional.of(NavigationAction.EXIT);
        } else {
            request.setValue(1);
            eventLogger.logTimedEvent(request);
            getPageHost().setBottomBarVisibility(View.INVISIBLE);
            return Optional.of(NavigationAction.NEXT);
        }
    }

    @Override
    protected final Optional createBackEvent() {
        // Trace: first call from the match view logs 0, sets showError, redraws and returns
        // NEXT_PAGE_UPDATED, so completeStep ends PAGE_MATCH_DEVICE and starts
        // PAGE_MATCH_DEVICE_ERROR. Second call sets errorAcknowledged and restarts the same way.
        // Third call launches help and ends the event as BACKGROUND.
        if (showError) {
            if (errorAcknowledged) {
                ((HelpLauncher) retryController).launchHelpFromRequest(this);
                return Optional.of(NavigationAction.BACKGROUND);
            } else {
                // The flag must change before updateViews so the acknowledged texts are chosen.
                errorAcknowledged = true;
                getPageHost().onPageUpdated();

                updateViews();

                return Optional.of(NavigationAction.NEXT_PAGE_UPDATED);
            }
        }
        request.setValue(0);
        eventLogger.logTimedEvent(request);
        // While the activity is finishing the rejection is still logged, but the empty result
        // leaves the page event open and the state unchanged.
        if (!E().isFinishing()) {
            showError = true;
            getPageHost().onPageUpdated();

            updateViews();

            return Optional.of(NavigationAction.NEXT_PAGE_UPDATED);
        } else {
            return Optional.empty();
        }
    }

    @Override
    public final int getPageId() {
        // Fixed page id of this page.
        return 2;
    }

    // HelpRequest methods
    @Override
    public final HelpTopic getTopic() {
        return HelpTopic.setupNoCodeSupportUrl;
    }

    @Override
    public final String getHelpContextName() {
        return kx.f(this);
    }

    @Override
    public final ArrayList getHelpAttachments() {
        return kx.g();
    }
}
