package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

/**
 * Common dialog that takes {@link ActionableDialogData} parameters.
 */
public final class ActionDialogFragment extends BaseDialogFragment {

    private static final AppLogger LOG = AppLogger.getLogger("bup");
    public ActionableDialogData params;
    public EventLogger eventLogger;
    public EventFactory eventFactory;

    /**
     * The data travels in the arguments, so it is still there when the fragment is recreated.
     */
    public static ActionDialogFragment newInstance(ActionableDialogData data) {
        ActionDialogFragment fragment = new ActionDialogFragment();
        Bundle args = new Bundle(1);
        args.putParcelable("data-key", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        HostActivity activity = requireActivity();
        // Loaded from the arguments only once. getClass throws if the arguments hold no data.
        if (this.params == null) {
            ActionableDialogData params = (ActionableDialogData) requireArguments().getParcelable("data-key");
            params.getClass();
            this.params = params;
        }
        int style = this.params.style;
        // A style of 0 is not allowed; throw null raises NullPointerException.
        if (style == 0) {
            throw null;
        }
        int themeMode;
        // Style is decremented first, so a stored 2 gives themeMode 2 and any other non-zero style
        // gives 1.
        switch (--style) {
            case 1:
                themeMode = 2;
                break;
            default:
                themeMode = 1;
                break;
        }
        DialogBuilder2 dialogBuilder = StyleNames.createBuilder(activity, themeMode);
        int iconId = params.iconId;
        int iconTintColorRes = params.iconTintColorRes;
        if (iconId != 0) {
            // A tint colour of 0 means the icon is used as is, without tinting.
            if (iconTintColorRes != 0) {
                dialogBuilder.setIcon(NightModeSettings.getTintedDrawable(activity, iconId, iconTintColorRes));
            } else {
                dialogBuilder.alertParams.iconId = iconId;
            }
        }
        int titleId = params.titleId;
        CharSequence titleString = params.titleString;
        int customTitleLayoutResId = params.customTitleLayoutResId;
        // A custom title layout takes precedence. Within each branch, a title id wins over the
        // title string.
        if (customTitleLayoutResId != 0) {
            View inflate = View.inflate(activity, customTitleLayoutResId, null);
            TextView titleTextView = (TextView) inflate.findViewById(R.id.dialog_custom_title_text);
            titleTextView.getClass();
            if (titleId != 0) {
                titleTextView.setText(titleId);
            } else if (!TextUtils.isEmpty(titleString)) {
                titleTextView.setText(titleString);
            }
            dialogBuilder.setCustomTitle(inflate);
        } else if (titleId != 0) {
            dialogBuilder.setTitle(titleId);
        } else if (!TextUtils.isEmpty(titleString)) {
            dialogBuilder.setTitle(titleString);
        }

        int messageBodyId = params.messageBodyId;
        CharSequence messageBodyString = params.messageBodyString;
        // A body id wins over the body string. An empty string becomes null, so no message is
        // shown.
        if (messageBodyId != 0) {
            messageBodyString = getString(messageBodyId);
        } else if (TextUtils.isEmpty(messageBodyString)) {
            messageBodyString = null;
        }
        if (!TextUtils.isEmpty(messageBodyString)) {
            int messagePatternId = params.messagePatternId;
            if (messagePatternId != 0) {
                int linkedText = params.messagePatternActionId;
                if (linkedText != 0) {
                    // The pattern inside the message becomes a link that reports linkedText as the action.
                    CharSequence messageBodyWithPattern = params.messageBodyString;
                    messageBodyWithPattern.getClass();
                    String messageBodyPattern = getString(messagePatternId);
                    View inflate = ((LayoutInflater) requireContext().getSystemService("layout_inflater")).inflate(
                            R.layout.script_link_dialog_message, null);
                    TextView messageBodyView = (TextView) inflate.findViewById(R.id.message);
                    SpannableStringBuilder spannableText = new SpannableStringBuilder(messageBodyWithPattern);
                    TextLinks.setLinkSpan(spannableText, messageBodyPattern,
                            new ActionClickListener3(this, linkedText));
                    messageBodyView.setText(spannableText);
                    dialogBuilder.setMessageView(inflate);
                } else {
                    Context context = requireContext();
                    String[] strArr = new String[2];
                    strArr[0] = getString(messagePatternId);
                    String str = this.params.messagePatternUrl;
                    // Without an action id, the URL must be set; getClass throws otherwise.
                    str.getClass();
                    strArr[1] = str;
                    dialogBuilder.setMessageView(TextLinks.formatWithArgs(context, messageBodyString, strArr));
                }
            } else if (params.containsHtmlMessage) {
                View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.script_link_dialog_message,
                        null);
                TextView messageBodyView = (TextView) inflate.findViewById(R.id.message);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(messageBodyString);
                ExternalLinkResourceContainer resourceContainer = new ExternalLinkResourceContainer(this);
                // Replace every URL span with an ExternalLinkSpan at the same position.
                URLSpan[] links = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
                int length = links.length;
                for (int i3 = 0; i3 < length; i3++) {
                    URLSpan externalLinkSpan = links[i3];
                    spannableString.setSpan(new ExternalLinkSpan(resourceContainer, externalLinkSpan, null, null),
                            spannableString.getSpanStart(externalLinkSpan),
                            spannableString.getSpanEnd(externalLinkSpan),
                            spannableString.getSpanFlags(externalLinkSpan));
                    spannableString.removeSpan(externalLinkSpan);
                }
                messageBodyView.setText(spannableString);
                dialogBuilder.setMessageView(inflate);
            } else {
                dialogBuilder.setMessageBody(messageBodyString);
            }
        }
        // Buttons, the choice list and cancelability are applied only when an action is set.
        if (!TextUtils.isEmpty(this.params.action)) {
            // A text id wins over the string. An empty result leaves the button out.
            String positiveButtonText = params.positiveButtonTextId == 0 ? params.positiveButtonString : getString(
                    params.positiveButtonTextId);
            if (!TextUtils.isEmpty(positiveButtonText)) {
                ActionClickListener positiveListener = new ActionClickListener(this, 5);
                AlertParams alertParams = dialogBuilder.alertParams;
                alertParams.positiveButtonText = positiveButtonText;
                alertParams.positiveButtonListener = positiveListener;
            }
            String negativeButtonText = params.negativeButtonTextId == 0 ? params.negativeButtonString : getString(
                    params.negativeButtonTextId);
            if (!TextUtils.isEmpty(negativeButtonText)) {
                ActionClickListener negativeListener = new ActionClickListener(this, 6);
                AlertParams alertParams2 = dialogBuilder.alertParams;
                alertParams2.negativeButtonText = negativeButtonText;
                alertParams2.negativeButtonListener = negativeListener;
            }
            List<String> labels = params.singleChoiceItemLabels;
            if (labels != null) {
                String[] items = new String[labels.size()];
                labels.toArray(items);
                int checkedItem = this.params.singleChoiceItemSelection;
                ActionClickListener singleChoiceListener = new ActionClickListener(this, 7);
                AlertParams alertParams = dialogBuilder.alertParams;
                alertParams.items = items;
                alertParams.itemsListener = singleChoiceListener;
                alertParams.checkedItem = checkedItem;
                alertParams.hasCheckedItem = true;
            }
            dialogBuilder.setCancelable(params.isCancelable);
            setCancelable(this.params.isCancelable);
        }
        return dialogBuilder.create();
    }

    public final void logResult(int actionId) {
        ActionableDialogData params = this.params;
        int analyticsEventContextId = params.analyticsEventContextId;
        int eventType = params.analyticsEventType;
        boolean logWithValue = false;
        // With eventType 0 nothing is logged. With actionId -1 only the stored event is logged.
        if (eventType != 0) {
            if (actionId != -1) {
                logWithValue = true;
            } else {
                actionId = -1;
            }
        } else {
            eventType = 0;
        }
        if (logWithValue) {
            // An analyticsEventContextId of -1 means the event is logged without a count.
            if (analyticsEventContextId != -1) {
                EventBuilder event = eventFactory.createEvent(eventType);
                event.setValue(actionId);
                event.setCount(analyticsEventContextId);
                eventLogger.logTimedEvent(event);
                return;
            }
            EventBuilder event = eventFactory.createEvent(eventType);
            event.setValue(actionId);
            eventLogger.logTimedEvent(event);
            return;
        }
        if (eventType != 0) {
            eventLogger.logStoredEvent(eventType);
        }
    }

    public final void handleAction(int actionId) {
        ActionableDialogData actionableDialogData = params;
        Bundle bundle = actionableDialogData.extras;
        int communicationMode = actionableDialogData.communicationMode;
        // A communicationMode of 0 is not allowed and raises NullPointerException.
        if (communicationMode == 0) {
            throw null;
        }
        switch (--communicationMode) {
            // Mode 1 sends an intent named by params.action. The action must be non-null, and this
            // path does not dismiss the dialog.
            case 0: {
                IntentDispatcher dispatcher = IntentDispatcher.getInstance(requireContext());
                Intent intent = new Intent(Objects.requireNonNull(this.params.action));
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.putExtra("tapped-action-key", actionId);
                dispatcher.dispatch(intent);
                return;
            }
            // Mode 2: the target fragment takes precedence over the activity. The dialog is
            // dismissed even when neither receives the result.
            case 1: {
                HostActivity activity = getActivity();
                BaseFragment caller = getTargetFragment();
                if (caller != null) {
                    Intent resultIntent = bundle != null ? new Intent().putExtras(bundle) : null;
                    TargetHelper.attach(this);
                    caller.onActivityResult(targetRequestCode, actionId, resultIntent);
                } else if (activity instanceof OnActionResultListener) {
                    ((OnActionResultListener) activity).onActionResult(actionId, this.params.extras);
                } else {
                    LogUtil.log(LogLevels.FATAL,
                            "Incorrect use: either setTargetFragment() needs to be set or the host activity has to implement OnActionableActivityResult",
                            '\u02aa', LOG);
                }
                dismiss();
                return;
            }
            // In any other mode, the host must implement OnActionResultListener, or
            // requireInstance fails.
            default:
                ((OnActionResultListener) Checks.requireInstance(this,
                        OnActionResultListener.class)).onActionResult(actionId,
                        this.params.extras);
                dismiss();
                return;
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ActionableDialogData params = this.params;
        int cancelTapId = params.cancelTapId;
        // A cancelTapId of -1 turns cancel into a no-op. Otherwise cancel is logged and then
        // handled as that action.
        if (cancelTapId != -1) {
            logResult(params.cancelAnalyticsEventValueId);
            handleAction(cancelTapId);
        }
    }
}
