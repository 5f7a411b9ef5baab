/*
 * Collects optional dialog values and turns them into an ActionableDialogData in build(). Each
 * value has a has-flag. build() copies a value only when its flag is set and otherwise takes the
 * field from a default ActionableDialogData(null). If no flag at all is set, build() returns that
 * default instance itself. The setter names do not follow the target fields, so the setter
 * comments give the field each one feeds. The icon, choice list, style, tint, HTML flag and custom
 * title layout always come from the defaults.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder to create ActionableDialogData's.
 */
public final class DialogBuilder {
    /**
     * Paired flags let build() tell an unset value from one deliberately set to 0, false or null.
     */
    private Integer viewRes;
    private boolean hasViewRes;
    private Integer messageRes;
    private boolean hasMessageRes;
    private Integer positiveButtonRes;
    private boolean hasPositiveButtonRes;
    private Boolean cancelable;
    private boolean hasCancelable;
    private boolean hasLayoutRes;
    private Integer defaultButton;
    private boolean hasDefaultButton;
    private Integer neutralButtonRes;
    private boolean hasNeutralButtonRes;
    private Integer actionRes;
    private boolean hasActionRes;
    private Integer negativeButtonRes;
    private boolean hasNegativeButtonRes;
    private boolean hasDefaultTaskFlag;
    private Bundle resultBundle;
    private boolean hasResultBundle;
    private int defaultTaskFlag;
    private int layoutRes;
    
    /**
     * These public pattern, button text and request code values have no setters; a caller must
     * assign both the value and its flag, or build() ignores the value.
     */
    public Integer messagePatternId;
    public boolean hasMessagePatternId;
    public String messagePatternUrl;
    public boolean hasMessagePatternUrl;
    public String positiveButtonString;
    public boolean hasPositiveButtonString;
    public String negativeButtonString;
    public boolean hasNegativeButtonString;
    public Integer requestCode;
    public boolean hasRequestCode;
    public Integer messagePatternActionId;
    public boolean hasMessagePatternActionId;
    private Integer themeRes;
    private boolean hasThemeRes;
    private CharSequence message;
    private boolean hasMessage;
    private Integer titleRes;
    private boolean hasTitleRes;
    private CharSequence secondaryMessage;
    private boolean hasSecondaryMessage;
    private Integer itemsRes;
    private boolean hasItemsRes;
    private Integer iconRes;
    private boolean hasIconRes;
    private String tag;
    private boolean hasTag;
    
    public final ActionableDialogData build() {
        List missing = new ArrayList<>();
        if (!missing.isEmpty()) {
            String msg = "Parameters must be set " + missing;
            throw new IllegalStateException(msg);
        }
        ActionableDialogData defaults = new ActionableDialogData(null);
        int titleId;
        // The themeRes value becomes titleId. When it is unset, the long check below returns the
        // default instance if every other flag is also unset.
        if (!hasThemeRes) {
            // Nothing was set: the defaults are the result.
            if (!hasMessage && !hasTitleRes && !hasSecondaryMessage && !hasMessagePatternId && !hasMessagePatternUrl
                    && !hasItemsRes && !hasPositiveButtonString && !hasIconRes && !hasNegativeButtonString && !hasTag
                    && !hasViewRes && !hasMessageRes && !hasPositiveButtonRes && !hasCancelable && !hasLayoutRes
                    && !hasDefaultButton && !hasNeutralButtonRes && !hasActionRes && !hasNegativeButtonRes
                    && !hasRequestCode && !hasDefaultTaskFlag && !hasResultBundle && !hasMessagePatternActionId) {
                return defaults;
            }
            titleId = defaults.titleId;
        } else {
            Integer num = themeRes;
            num.getClass();
            titleId = num;
        }
        // setMessage supplies titleString, not the message body.
        CharSequence titleString = hasMessage ? message : defaults.titleString;
        int iconId = defaults.iconId;
        int messageBodyId;
        // setTitleRes supplies messageBodyId.
        if (hasTitleRes) {
            Integer num = titleRes;
            num.getClass();
            messageBodyId = num;
        } else {
            messageBodyId = defaults.messageBodyId;
        }
        CharSequence messageBodyString = hasSecondaryMessage ? secondaryMessage : defaults.messageBodyString;
        int patternId;
        if (hasMessagePatternId) {
            // A public flag set to true while the value is still null makes getClass() throw
            // NullPointerException.
            Integer num = this.messagePatternId;
            num.getClass();
            patternId = num;
        } else {
            patternId = defaults.messagePatternId;
        }
        String patternUrl = hasMessagePatternUrl ? this.messagePatternUrl : defaults.messagePatternUrl;
        int positiveButtonTextId;
        // setItemsRes supplies the positive button text id, and setIconRes below supplies the
        // negative one.
        if (hasItemsRes) {
            Integer num = itemsRes;
            num.getClass();
            positiveButtonTextId = num;
        } else {
            positiveButtonTextId = defaults.positiveButtonTextId;
        }
        String positiveText = hasPositiveButtonString ? this.positiveButtonString : defaults.positiveButtonString;
        int negativeButtonTextId;
        if (hasIconRes) {
            Integer num = iconRes;
            num.getClass();
            negativeButtonTextId = num;
        } else {
            negativeButtonTextId = defaults.negativeButtonTextId;
        }
        String negativeText = hasNegativeButtonString ? this.negativeButtonString : defaults.negativeButtonString;
        // setTag supplies the action. In broadcast mode the fragment shows buttons only when this is
        // non-empty.
        String action = hasTag ? tag : defaults.action;
        int positiveButtonTapId;
        // setViewRes, setMessageRes and setPositiveButtonRes supply the positive, negative and
        // cancel tap ids, in that order.
        if (hasViewRes) {
            Integer num = viewRes;
            num.getClass();
            positiveButtonTapId = num;
        } else {
            positiveButtonTapId = defaults.positiveButtonTapId;
        }
        int negativeButtonTapId;
        if (hasMessageRes) {
            Integer num = messageRes;
            num.getClass();
            negativeButtonTapId = num;
        } else {
            negativeButtonTapId = defaults.negativeButtonTapId;
        }
        int cancelTapId;
        if (hasPositiveButtonRes) {
            Integer num = positiveButtonRes;
            num.getClass();
            cancelTapId = num;
        } else {
            cancelTapId = defaults.cancelTapId;
        }
        boolean isCancelable;
        if (hasCancelable) {
            Boolean bool = cancelable;
            bool.getClass();
            isCancelable = bool;
        } else {
            isCancelable = defaults.isCancelable;
        }
        // layoutRes is a primitive int, so unlike the boxed fields it needs no null check; it
        // becomes analyticsEventType.
        int analyticsEventType = hasLayoutRes ? layoutRes : defaults.analyticsEventType;
        int analyticsEventContextId;
        if (hasDefaultButton) {
            Integer num = defaultButton;
            num.getClass();
            analyticsEventContextId = num;
        } else {
            analyticsEventContextId = defaults.analyticsEventContextId;
        }
        int negativeButtonAnalyticsEventValueId;
        if (hasNeutralButtonRes) {
            Integer num = neutralButtonRes;
            num.getClass();
            negativeButtonAnalyticsEventValueId = num;
        } else {
            negativeButtonAnalyticsEventValueId = defaults.negativeButtonAnalyticsEventValueId;
        }
        int positiveButtonAnalyticsEventValueId;
        if (hasActionRes) {
            Integer num = actionRes;
            num.getClass();
            positiveButtonAnalyticsEventValueId = num;
        } else {
            positiveButtonAnalyticsEventValueId = defaults.positiveButtonAnalyticsEventValueId;
        }
        int cancelAnalyticsEventValueId;
        if (hasNegativeButtonRes) {
            Integer num = negativeButtonRes;
            num.getClass();
            cancelAnalyticsEventValueId = num;
        } else {
            cancelAnalyticsEventValueId = defaults.cancelAnalyticsEventValueId;
        }
        int code;
        if (hasRequestCode) {
            Integer num = this.requestCode;
            num.getClass();
            code = num;
        } else {
            code = defaults.requestCode;
        }
        // setDefaultTaskFlag sets this to 2, which handleAction routes to the target fragment or
        // host activity.
        int communicationMode = hasDefaultTaskFlag ? defaultTaskFlag : defaults.communicationMode;
        // A bundle set to null is kept as null; handleAction checks for null before copying
        // extras.
        Bundle bundle = hasResultBundle ? resultBundle : defaults.extras;
        int patternActionId;
        if (hasMessagePatternActionId) {
            Integer num = this.messagePatternActionId;
            num.getClass();
            patternActionId = num;
        } else {
            patternActionId = defaults.messagePatternActionId;
        }
        // No setter exists for these six fields, so they always keep their defaults.
        List singleChoiceItemLabels = defaults.singleChoiceItemLabels;
        int singleChoiceItemSelection = defaults.singleChoiceItemSelection;
        int style = defaults.style;
        int iconTintColorRes = defaults.iconTintColorRes;
        boolean containsHtmlMessage = defaults.containsHtmlMessage;
        int customTitleLayoutResId = defaults.customTitleLayoutResId;
        // The arguments are positional and must follow the constructor's parameter order exactly.
        return new ActionableDialogData(titleId, titleString, iconId, messageBodyId, messageBodyString, patternId,
                patternUrl, positiveButtonTextId, positiveText, negativeButtonTextId, negativeText, action,
                positiveButtonTapId, negativeButtonTapId, cancelTapId, isCancelable, analyticsEventType,
                analyticsEventContextId, negativeButtonAnalyticsEventValueId, positiveButtonAnalyticsEventValueId,
                cancelAnalyticsEventValueId, code, communicationMode, bundle, patternActionId,
                singleChoiceItemLabels, singleChoiceItemSelection, style, iconTintColorRes, containsHtmlMessage,
                customTitleLayoutResId);
    }

    /**
     * Always stores 2, which build() makes analyticsEventContextId and logResult passes to
     * setCount.
     */
    public final void setDefaultButton() {
        defaultButton = 2;
        hasDefaultButton = true;
    }

    /**
     * build() copies this into cancelAnalyticsEventValueId.
     */
    public final void setNegativeButtonRes(int value) {
        negativeButtonRes = value;
        hasNegativeButtonRes = true;
    }

    /**
     * build() copies this into cancelTapId; -1 turns off cancel handling in onCancel.
     */
    public final void setPositiveButtonRes(int value) {
        positiveButtonRes = value;
        hasPositiveButtonRes = true;
    }

    /**
     * build() copies this into isCancelable.
     */
    public final void setCancelable(boolean value) {
        cancelable = value;
        hasCancelable = true;
    }

    /**
     * build() copies this into messageBodyId.
     */
    public final void setTitleRes(int value) {
        titleRes = value;
        hasTitleRes = true;
    }

    /**
     * build() copies this into negativeButtonAnalyticsEventValueId.
     */
    public final void setNeutralButtonRes(int value) {
        neutralButtonRes = value;
        hasNeutralButtonRes = true;
    }

    /**
     * build() copies this into negativeButtonTapId.
     */
    public final void setMessageRes(int value) {
        messageRes = value;
        hasMessageRes = true;
    }

    /**
     * build() copies this into negativeButtonTextId, not into an icon.
     */
    public final void setIconRes(int value) {
        iconRes = value;
        hasIconRes = true;
    }

    /**
     * build() copies this into positiveButtonAnalyticsEventValueId.
     */
    public final void setActionRes(int value) {
        actionRes = value;
        hasActionRes = true;
    }

    /**
     * build() copies this into positiveButtonTapId.
     */
    public final void setViewRes(int value) {
        viewRes = value;
        hasViewRes = true;
    }

    /**
     * build() copies this into positiveButtonTextId.
     */
    public final void setItemsRes(int value) {
        itemsRes = value;
        hasItemsRes = true;
    }

    /**
     * build() copies this into titleId.
     */
    public final void setThemeRes(int value) {
        themeRes = value;
        hasThemeRes = true;
    }

    /**
     * build() copies this into action, the broadcast action string.
     */
    public final void setTag(String value) {
        tag = value;
        hasTag = true;
    }

    /**
     * build() copies this into extras.
     */
    public final void setResultBundle(Bundle bundle) {
        resultBundle = bundle;
        hasResultBundle = true;
    }

    /**
     * build() copies this into messageBodyString.
     */
    public final void setSecondaryMessage(CharSequence text) {
        secondaryMessage = text;
        hasSecondaryMessage = true;
    }

    /**
     * build() copies this into titleString.
     */
    public final void setMessage(CharSequence text) {
        message = text;
        hasMessage = true;
    }

    /**
     * build() copies this into analyticsEventType; 0 turns off logging.
     */
    public final void setLayoutRes(int value) {
        layoutRes = value;
        hasLayoutRes = true;
    }

    /**
     * Always stores 2 as the communicationMode.
     */
    public final void setDefaultTaskFlag() {
        defaultTaskFlag = 2;
        hasDefaultTaskFlag = true;
    }
}
