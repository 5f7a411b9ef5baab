/*
 * Shows a dialog described by an ActionableDialogData and reports which action the user picked.
 * newInstance puts the data in the arguments, onAttach takes an event store and event factory from
 * the application component, and onCreateDialog reads the data once and then chooses the theme,
 * icon, title, message rendering, buttons and choice list. Links and buttons lead back to
 * handleAction or to ConfirmClickListener. By communicationMode, handleAction either sends a local
 * broadcast, hands the result to a target fragment or host activity, or requires an
 * OnActionResultListener host. onCancel logs through logResult and then routes cancelTapId the
 * same way.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;
import java.util.Objects;

/**
 * Common dialog that takes {@link ActionableDialogData} parameters.
 */
public final class ActionDialogFragment extends DialogFragment {

    /**
     * Used only for the fatal message in handleAction when no result receiver is found.
     */
    private static final Logger2 LOG = Logger2.getLogger("bup");
    /**
     * Set by the first onCreateDialog call; handleAction, logResult and onCancel read it without a
     * null check.
     */
    public ActionableDialogData params;
    /**
     * Set in onAttach and used by logResult to record timed and stored events.
     */
    public ScriptEnvironment eventLogger;
    public BootstrapEventLogger eventFactory;

    /** Fills the loggers from the app's graph when the dialog joins its activity, as the injected fragments do. */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The application context must implement ComponentHolder, and its component must be an
        // AppComponent, or these casts throw ClassCastException.
        AppComponent app = (AppComponent) ((ComponentHolder) context.getApplicationContext()).generatedComponent();
        this.eventLogger = (ScriptEnvironment) app.storeFactory.get();
        this.eventFactory = (BootstrapEventLogger) app.preferencesFactory.get();
    }

    /**
     * The data goes into the arguments under "data-key", so a recreated fragment can read it back
     * in onCreateDialog; the Bundle is sized for that one entry.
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
        FragmentActivity activity = requireActivity();
        // Arguments are read only while params is null, so a value assigned directly to the public
        // field takes precedence.
        if (this.params == null) {
            ActionableDialogData params = (ActionableDialogData) requireArguments().getParcelable("data-key");
            // getClass() acts as a null check: missing "data-key" data throws NullPointerException
            // here.
            params.getClass();
            this.params = params;
        }
        int style = this.params.style;
        // Style 0 is rejected with a NullPointerException. After the decrement, only style 2
        // reaches case 1 and gets theme mode 2; for example style 1 becomes 0 and falls to mode 1.
        if (style == 0) {
            throw null;
        }
        int themeMode;
        switch (--style) {
            case 1:
                themeMode = 2;
                break;
            default:
                themeMode = 1;
                break;
        }
        AlertDialog.Builder dialogBuilder = StyleNames.createBuilder(activity, themeMode);
        int iconId = params.iconId;
        int iconTintColorRes = params.iconTintColorRes;
        // An iconId of 0 means no icon; a nonzero tint colour swaps the plain resource for a
        // tinted drawable.
        if (iconId != 0) {
            if (iconTintColorRes != 0) {
                dialogBuilder.setIcon(NightModeSettings.getTintedDrawable(activity, iconId, iconTintColorRes));
            } else {
                dialogBuilder.setIcon(iconId);
            }
        }
        int titleId = params.titleId;
        CharSequence titleString = params.titleString;
        int customTitleLayoutResId = params.customTitleLayoutResId;
        // A custom title layout wins over a plain title, and inside either one titleId wins over
        // titleString. The layout must contain dialog_custom_title_text, or getClass() throws.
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

        // A message resource id overrides messageBodyString, and an empty string is turned into
        // null so that no message is shown.
        int messageBodyId = params.messageBodyId;
        CharSequence messageBodyString = params.messageBodyString;
        if (messageBodyId != 0) {
            messageBodyString = getString(messageBodyId);
        } else if (TextUtils.isEmpty(messageBodyString)) {
            messageBodyString = null;
        }
        if (!TextUtils.isEmpty(messageBodyString)) {
            // There are three renderings: a pattern inside the text, HTML with URL spans, or a
            // plain message.
            int messagePatternId = params.messagePatternId;
            if (messagePatternId != 0) {
                int patternActionId = params.messagePatternActionId;
                if (patternActionId != 0) {
                    // The pattern inside the message becomes a link reporting patternActionId as the action.
                    CharSequence messageBodyWithPattern = messageBodyString;
                    messageBodyWithPattern.getClass();
                    String messageBodyPattern = getString(messagePatternId);
                    View inflate = ((LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                            R.layout.script_link_dialog_message, null);
                    TextView messageBodyView = (TextView) inflate.findViewById(R.id.message);
                    SpannableStringBuilder spannableText = new SpannableStringBuilder(messageBodyWithPattern);
                    ActivityUtils2.setLinkSpan(spannableText, messageBodyPattern,
                            new ActionClickListener3(this, patternActionId));
                    messageBodyView.setText(spannableText);
                    dialogBuilder.setView(inflate);
                } else {
                    // With no pattern action, the pattern text and messagePatternUrl go to
                    // formatWithArgs as two arguments; a null URL throws at getClass().
                    Context context = requireContext();
                    String[] patternArgs = new String[2];
                    patternArgs[0] = getString(messagePatternId);
                    String url = this.params.messagePatternUrl;
                    url.getClass();
                    patternArgs[1] = url;
                    dialogBuilder.setView(ActivityUtils2.formatWithArgs(context, messageBodyString, patternArgs));
                }
            } else if (params.containsHtmlMessage) {
                View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.script_link_dialog_message,
                        null);
                TextView messageBodyView = (TextView) inflate.findViewById(R.id.message);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(messageBodyString);
                // The same callback, wrapping this fragment, is shared by every replacement
                // ExternalLinkSpan.
                AnimationEndCallback resourceContainer = new AnimationEndCallback(this);
                // Replace every URL span with an ExternalLinkSpan at the same position.
                URLSpan[] links = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
                // getSpans returns its own array, so removing spans inside the loop does not
                // disturb the iteration.
                int length = links.length;
                for (int i = 0; i < length; i++) {
                    URLSpan urlSpan = links[i];
                    spannableString.setSpan(new ExternalLinkSpan(resourceContainer, urlSpan, null, null),
                            spannableString.getSpanStart(urlSpan),
                            spannableString.getSpanEnd(urlSpan),
                            spannableString.getSpanFlags(urlSpan));
                    // Removing the URLSpan leaves the ExternalLinkSpan as the only link span on
                    // that range.
                    spannableString.removeSpan(urlSpan);
                }
                messageBodyView.setText(spannableString);
                dialogBuilder.setView(inflate);
            } else {
                dialogBuilder.setMessage(messageBodyString);
            }
        }
        // In broadcast mode, buttons, the choice list and cancelability are applied only when an action is set.
        if (this.params.communicationMode != 1 || !TextUtils.isEmpty(this.params.action)) {
            // A nonzero text id is looked up and overrides the string; an empty result means no
            // button.
            String positiveButtonText = params.positiveButtonTextId == 0 ? params.positiveButtonString : getString(
                    params.positiveButtonTextId);
            if (!TextUtils.isEmpty(positiveButtonText)) {
                // The codes 5, 6 and 7 let ConfirmClickListener tell apart the positive button,
                // the negative button and the choice list.
                ConfirmClickListener positiveListener = new ConfirmClickListener(this, 5);
                dialogBuilder.setPositiveButton(positiveButtonText, positiveListener);
            }
            String negativeButtonText = params.negativeButtonTextId == 0 ? params.negativeButtonString : getString(
                    params.negativeButtonTextId);
            if (!TextUtils.isEmpty(negativeButtonText)) {
                ConfirmClickListener negativeListener = new ConfirmClickListener(this, 6);
                dialogBuilder.setNegativeButton(negativeButtonText, negativeListener);
            }
            List<String> labels = params.singleChoiceItemLabels;
            if (labels != null) {
                // The labels are copied into an array of exactly their size;
                // singleChoiceItemSelection picks the checked row.
                String[] items = new String[labels.size()];
                labels.toArray(items);
                int checkedItem = this.params.singleChoiceItemSelection;
                ConfirmClickListener singleChoiceListener = new ConfirmClickListener(this, 7);
                dialogBuilder.setSingleChoiceItems(items, checkedItem, singleChoiceListener);
            }
            dialogBuilder.setCancelable(params.isCancelable);
            // The builder and the DialogFragment get the same flag, so the dialog and the fragment
            // agree on cancelation.
            setCancelable(this.params.isCancelable);
        }
        return dialogBuilder.create();
    }

    /**
     * Nothing is logged when analyticsEventType is 0. Otherwise, an actionId other than -1 logs a
     * timed event with that value, plus analyticsEventContextId as its count unless that is -1; an
     * actionId of -1 logs a stored event of that type. Example: type 7, action 3 and context -1
     * give a timed event with value 3 and no count.
     */
    public final void logResult(int actionId) {
        ActionableDialogData params = this.params;
        int analyticsEventContextId = params.analyticsEventContextId;
        int eventType = params.analyticsEventType;
        boolean logWithValue = false;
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
            if (analyticsEventContextId != -1) {
                SetupEvent event = eventFactory.createEvent(eventType);
                event.setValue(actionId);
                event.setCount(analyticsEventContextId);
                eventLogger.logTimedEvent(event);
                return;
            }
            SetupEvent event = eventFactory.createEvent(eventType);
            event.setValue(actionId);
            eventLogger.logTimedEvent(event);
            return;
        }
        if (eventType != 0) {
            eventLogger.logStoredEvent(eventType);
        }
    }

    /**
     * A communicationMode of 0 throws. After the decrement, raw 1 broadcasts, raw 2 goes to the
     * target fragment or host activity, and any other value goes to the listener from
     * Checks.requireInstance; only the last two dismiss the dialog.
     */
    public final void handleAction(int actionId) {
        ActionableDialogData actionableDialogData = params;
        Bundle bundle = actionableDialogData.extras;
        int communicationMode = actionableDialogData.communicationMode;
        if (communicationMode == 0) {
            throw null;
        }
        switch (--communicationMode) {
            case 0: {
                LocalBroadcastManager dispatcher = LocalBroadcastManager.getInstance(requireContext());
                // The broadcast needs a non-null action string, or requireNonNull throws.
                Intent intent = new Intent(Objects.requireNonNull(this.params.action));
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                // The receiver reads the tapped actionId under "tapped-action-key", next to any
                // copied extras.
                intent.putExtra("tapped-action-key", actionId);
                dispatcher.sendBroadcast(intent);
                return;
            }
            case 1: {
                FragmentActivity activity = getActivity();
                Fragment caller = getTargetFragment();
                if (caller != null) {
                    // The actionId is passed as the result code, and the Intent is null when there
                    // are no extras.
                    Intent resultIntent = bundle != null ? new Intent().putExtras(bundle) : null;
                    caller.onActivityResult(getTargetRequestCode(), actionId, resultIntent);
                } else if (activity instanceof OnActionResultListener) {
                    ((OnActionResultListener) activity).onActionResult(actionId, this.params.extras);
                } else {
                    // With neither receiver, only a fatal-level log is written, and the dialog
                    // still dismisses below.
                    Log2.logAt(LogUtil.FATAL_LEVEL,
                            "Incorrect use: either setTargetFragment() needs to be set or the host activity has to implement OnActionableActivityResult",
                            '\u02aa', LOG);
                }
                dismiss();
                return;
            }
            default:
                ((OnActionResultListener) Checks.requireInstance(this,
                        OnActionResultListener.class)).onActionResult(actionId,
                        this.params.extras);
                dismiss();
                return;
        }
    }

    /**
     * A cancelTapId of -1 turns off cancel handling. Otherwise cancelAnalyticsEventValueId is
     * logged as the action value, and then cancelTapId is routed like a tap.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        ActionableDialogData params = this.params;
        int cancelTapId = params.cancelTapId;
        if (cancelTapId != -1) {
            logResult(params.cancelAnalyticsEventValueId);
            handleAction(cancelTapId);
        }
    }
}
