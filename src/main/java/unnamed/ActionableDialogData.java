/*
 * Immutable value object describing a dialog: title, icon, message, positive and negative buttons,
 * tap and analytics ids, a request code, extras, single-choice items and styling. Instances come
 * from the 31-argument constructor or from the no-argument one, which fills in defaults. Instances
 * are Parcelable: writeToParcel fixes the byte layout, and CREATOR delegates reading to
 * ParcelCreators. Three fields are stored in encoded form that writeToParcel and toString both
 * decode: analyticsEventType is shifted by one, and communicationMode and style are emitted as
 * strings from CommunicationModeNames.e and StyleNames.nameOf. equals and hashCode cover all 31
 * fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ActionableDialogData implements Parcelable {

    /**
     * The title exists as both a resource id and a CharSequence, as do the message body and both
     * button texts; this class stores, parcels and compares each form independently.
     */
    public final int titleId;
    /**
     * A CharSequence rather than a String, so writeToParcel uses TextUtils.writeToParcel, which
     * keeps parcelable spans.
     */
    public final CharSequence titleString;
    public final int iconId;
    public final int messageBodyId;
    public final CharSequence messageBodyString;
    public final int messagePatternId;
    public final String messagePatternUrl;
    public final int positiveButtonTextId;
    public final String positiveButtonString;
    public final int negativeButtonTextId;
    public final String negativeButtonString;
    public final String action;
    /**
     * The three tap ids default to -1 in the no-argument constructor. So do the context id and the
     * three button analytics value ids.
     */
    public final int positiveButtonTapId;
    public final int negativeButtonTapId;
    public final int cancelTapId;
    /**
     * Defaults to true; parcelled as the int 1 or 0.
     */
    public final boolean isCancelable;
    // 0 means unset; other values are the event type plus one.
    public final int analyticsEventType;
    public final int analyticsEventContextId;
    public final int negativeButtonAnalyticsEventValueId;
    public final int positiveButtonAnalyticsEventValueId;
    public final int cancelAnalyticsEventValueId;
    public final int requestCode;
    /**
     * Defaults to 1 in the no-argument constructor. When 0 it is parcelled as a lone 0 flag; any
     * other value is parcelled as a 1 flag followed by the string from CommunicationModeNames.e.
     * equals and hashCode use the raw int.
     */
    public final int communicationMode;
    /**
     * Written with Parcel.writeBundle and compared through ObjectUtils.c like the other reference
     * fields.
     */
    public final Bundle extras;
    public final int messagePatternActionId;
    /**
     * Raw List parcelled with writeStringList, so its elements must be Strings.
     */
    public final List singleChoiceItemLabels;
    /**
     * Defaults to -1 in the no-argument constructor.
     */
    public final int singleChoiceItemSelection;
    /**
     * Parcelled like communicationMode: 0 is absent, any other value is written as the string from
     * StyleNames.nameOf.
     */
    public final int style;
    public final int iconTintColorRes;
    public final boolean containsHtmlMessage;
    public final int customTitleLayoutResId;

    /**
     * Fills in defaults; the array argument is never read. The non-zero defaults are: tap ids and
     * analytics value and context ids -1, isCancelable true, communicationMode 1,
     * singleChoiceItemSelection -1 and style 1. Every other int is 0, every reference null and
     * containsHtmlMessage false, which leaves analyticsEventType unset.
     */
    public ActionableDialogData(byte[] unused) {
        this(0, (CharSequence) null, 0, 0, (CharSequence) null, 0, (String) null, 0, (String) null, 0, (String) null, (String) null, -1, -1, -1, true, 0, -1, -1, -1, -1, 0, 1, (Bundle) null, 0, (List) null, -1, 1, 0, false, 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, decoding the three encoded fields instead of
        // printing their raw ints.
        StringBuilder stringBuilder = new StringBuilder("ActionableDialogData(titleId=");
        stringBuilder.append(this.titleId);
        stringBuilder.append(", titleString=").append(this.titleString);
        stringBuilder.append(", iconId=").append(this.iconId);
        stringBuilder.append(", messageBodyId=").append(this.messageBodyId);
        stringBuilder.append(", messageBodyString=").append(this.messageBodyString);
        stringBuilder.append(", messagePatternId=").append(this.messagePatternId);
        stringBuilder.append(", messagePatternUrl=").append(this.messagePatternUrl);
        stringBuilder.append(", positiveButtonTextId=").append(this.positiveButtonTextId);
        stringBuilder.append(", positiveButtonString=").append(this.positiveButtonString);
        stringBuilder.append(", negativeButtonTextId=").append(this.negativeButtonTextId);
        stringBuilder.append(", negativeButtonString=").append(this.negativeButtonString);
        stringBuilder.append(", action=").append(this.action);
        stringBuilder.append(", positiveButtonTapId=").append(this.positiveButtonTapId);
        stringBuilder.append(", negativeButtonTapId=").append(this.negativeButtonTapId);
        stringBuilder.append(", cancelTapId=").append(this.cancelTapId);
        stringBuilder.append(", isCancelable=").append(this.isCancelable);
        stringBuilder.append(", analyticsEventType=");
        int i = this.analyticsEventType;
        // Undoes the +1 shift: a stored 3 prints as 2, and a stored 0 prints as null.
        stringBuilder.append(i != 0 ? Integer.toString(i - 1) : "null");
        stringBuilder.append(", analyticsEventContextId=").append(this.analyticsEventContextId);
        stringBuilder.append(", negativeButtonAnalyticsEventValueId=").append(this.negativeButtonAnalyticsEventValueId);
        stringBuilder.append(", positiveButtonAnalyticsEventValueId=").append(this.positiveButtonAnalyticsEventValueId);
        stringBuilder.append(", cancelAnalyticsEventValueId=").append(this.cancelAnalyticsEventValueId);
        stringBuilder.append(", requestCode=").append(this.requestCode);
        // Prints the string from CommunicationModeNames.e rather than the int, the same string
        // writeToParcel emits for a non-zero mode.
        stringBuilder.append(", communicationMode=").append(CommunicationModeNames.e(this.communicationMode));
        stringBuilder.append(", extras=").append(this.extras);
        stringBuilder.append(", messagePatternActionId=").append(this.messagePatternActionId);
        stringBuilder.append(", singleChoiceItemLabels=").append(this.singleChoiceItemLabels);
        stringBuilder.append(", singleChoiceItemSelection=").append(this.singleChoiceItemSelection);
        // The default style 1 prints as its StyleNames.nameOf string, not as 1.
        stringBuilder.append(", style=").append(StyleNames.nameOf(this.style));
        stringBuilder.append(", iconTintColorRes=").append(this.iconTintColorRes);
        stringBuilder.append(", containsHtmlMessage=").append(this.containsHtmlMessage);
        stringBuilder.append(", customTitleLayoutResId=").append(this.customTitleLayoutResId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException for a null parcel before anything is written.
        parcel.getClass();
        // The order and encoding of these writes is the parcel layout. Whatever reads it back must
        // consume the same values in the same order, so a new field has to be added at the same
        // position on both sides.
        parcel.writeInt(this.titleId);
        TextUtils.writeToParcel(this.titleString, parcel, i);
        parcel.writeInt(this.iconId);
        parcel.writeInt(this.messageBodyId);
        TextUtils.writeToParcel(this.messageBodyString, parcel, i);
        parcel.writeInt(this.messagePatternId);
        parcel.writeString(this.messagePatternUrl);
        parcel.writeInt(this.positiveButtonTextId);
        parcel.writeString(this.positiveButtonString);
        parcel.writeInt(this.negativeButtonTextId);
        parcel.writeString(this.negativeButtonString);
        parcel.writeString(this.action);
        parcel.writeInt(this.positiveButtonTapId);
        parcel.writeInt(this.negativeButtonTapId);
        parcel.writeInt(this.cancelTapId);
        parcel.writeInt(this.isCancelable ? 1 : 0);
        // Written behind a marker: a stored 5 writes 1 then 4, while 0 (unset) writes only -1.
        // Unlike communicationMode and style, the absent marker here is -1, not 0.
        int i2 = this.analyticsEventType;
        if (i2 != 0) {
            parcel.writeInt(1);
            parcel.writeInt(i2 - 1);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeInt(this.analyticsEventContextId);
        parcel.writeInt(this.negativeButtonAnalyticsEventValueId);
        parcel.writeInt(this.positiveButtonAnalyticsEventValueId);
        parcel.writeInt(this.cancelAnalyticsEventValueId);
        parcel.writeInt(this.requestCode);
        // A 0 mode writes a single 0. The default of 1 writes a 1 flag and then a string, so
        // instances from the no-argument constructor always carry this string.
        if (this.communicationMode == 0) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(CommunicationModeNames.e(this.communicationMode));
        }
        parcel.writeBundle(this.extras);
        parcel.writeInt(this.messagePatternActionId);
        // Each element is written as a string.
        parcel.writeStringList(this.singleChoiceItemLabels);
        parcel.writeInt(this.singleChoiceItemSelection);
        if (this.style == 0) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(StyleNames.nameOf(this.style));
        }
        parcel.writeInt(this.iconTintColorRes);
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(this.containsHtmlMessage ? 1 : 0);
        parcel.writeInt(this.customTitleLayoutResId);
    }

    /**
     * Same defaults as the byte[] constructor.
     */
    public ActionableDialogData() {
        this((byte[]) null);
    }

    /**
     * Stores every argument as given, with no validation. extras and singleChoiceItemLabels are
     * kept by reference, so the caller's objects stay shared with this instance.
     * analyticsEventType must already be shifted: pass the type plus one, or 0 for none.
     */
    public ActionableDialogData(int titleId, CharSequence titleString, int iconId, int messageBodyId, CharSequence messageBodyString, int messagePatternId, String messagePatternUrl, int positiveButtonTextId, String positiveButtonString, int negativeButtonTextId, String negativeButtonString, String action, int positiveButtonTapId, int negativeButtonTapId, int cancelTapId, boolean isCancelable, int analyticsEventType, int analyticsEventContextId, int negativeButtonAnalyticsEventValueId, int positiveButtonAnalyticsEventValueId, int cancelAnalyticsEventValueId, int requestCode, int communicationMode, Bundle extras, int messagePatternActionId, List singleChoiceItemLabels, int singleChoiceItemSelection, int style, int iconTintColorRes, boolean containsHtmlMessage, int customTitleLayoutResId) {
        this.titleId = titleId;
        this.titleString = titleString;
        this.iconId = iconId;
        this.messageBodyId = messageBodyId;
        this.messageBodyString = messageBodyString;
        this.messagePatternId = messagePatternId;
        this.messagePatternUrl = messagePatternUrl;
        this.positiveButtonTextId = positiveButtonTextId;
        this.positiveButtonString = positiveButtonString;
        this.negativeButtonTextId = negativeButtonTextId;
        this.negativeButtonString = negativeButtonString;
        this.action = action;
        this.positiveButtonTapId = positiveButtonTapId;
        this.negativeButtonTapId = negativeButtonTapId;
        this.cancelTapId = cancelTapId;
        this.isCancelable = isCancelable;
        this.analyticsEventType = analyticsEventType;
        this.analyticsEventContextId = analyticsEventContextId;
        this.negativeButtonAnalyticsEventValueId = negativeButtonAnalyticsEventValueId;
        this.positiveButtonAnalyticsEventValueId = positiveButtonAnalyticsEventValueId;
        this.cancelAnalyticsEventValueId = cancelAnalyticsEventValueId;
        this.requestCode = requestCode;
        this.communicationMode = communicationMode;
        this.extras = extras;
        this.messagePatternActionId = messagePatternActionId;
        this.singleChoiceItemLabels = singleChoiceItemLabels;
        this.singleChoiceItemSelection = singleChoiceItemSelection;
        this.style = style;
        this.iconTintColorRes = iconTintColorRes;
        this.containsHtmlMessage = containsHtmlMessage;
        this.customTitleLayoutResId = customTitleLayoutResId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionableDialogData)) {
            return false;
        }
        ActionableDialogData actionableDialogData = (ActionableDialogData) obj;
        if (this.titleId != actionableDialogData.titleId) {
            return false;
        }
        if (!ObjectUtils.c(this.titleString, actionableDialogData.titleString)) {
            return false;
        }
        if (this.iconId != actionableDialogData.iconId) {
            return false;
        }
        if (this.messageBodyId != actionableDialogData.messageBodyId) {
            return false;
        }
        if (!ObjectUtils.c(this.messageBodyString, actionableDialogData.messageBodyString)) {
            return false;
        }
        if (this.messagePatternId != actionableDialogData.messagePatternId) {
            return false;
        }
        if (!ObjectUtils.c(this.messagePatternUrl, actionableDialogData.messagePatternUrl)) {
            return false;
        }
        if (this.positiveButtonTextId != actionableDialogData.positiveButtonTextId) {
            return false;
        }
        if (!ObjectUtils.c(this.positiveButtonString, actionableDialogData.positiveButtonString)) {
            return false;
        }
        if (this.negativeButtonTextId != actionableDialogData.negativeButtonTextId) {
            return false;
        }
        if (!ObjectUtils.c(this.negativeButtonString, actionableDialogData.negativeButtonString)) {
            return false;
        }
        if (!ObjectUtils.c(this.action, actionableDialogData.action)) {
            return false;
        }
        if (this.positiveButtonTapId != actionableDialogData.positiveButtonTapId) {
            return false;
        }
        if (this.negativeButtonTapId != actionableDialogData.negativeButtonTapId) {
            return false;
        }
        if (this.cancelTapId != actionableDialogData.cancelTapId) {
            return false;
        }
        if (this.isCancelable != actionableDialogData.isCancelable) {
            return false;
        }
        if (this.analyticsEventType != actionableDialogData.analyticsEventType) {
            return false;
        }
        if (this.analyticsEventContextId != actionableDialogData.analyticsEventContextId) {
            return false;
        }
        if (this.negativeButtonAnalyticsEventValueId != actionableDialogData.negativeButtonAnalyticsEventValueId) {
            return false;
        }
        if (this.positiveButtonAnalyticsEventValueId != actionableDialogData.positiveButtonAnalyticsEventValueId) {
            return false;
        }
        if (this.cancelAnalyticsEventValueId != actionableDialogData.cancelAnalyticsEventValueId) {
            return false;
        }
        if (this.requestCode != actionableDialogData.requestCode) {
            return false;
        }
        if (this.communicationMode != actionableDialogData.communicationMode) {
            return false;
        }
        if (!ObjectUtils.c(this.extras, actionableDialogData.extras)) {
            return false;
        }
        if (this.messagePatternActionId != actionableDialogData.messagePatternActionId) {
            return false;
        }
        if (!ObjectUtils.c(this.singleChoiceItemLabels, actionableDialogData.singleChoiceItemLabels)) {
            return false;
        }
        if (this.singleChoiceItemSelection != actionableDialogData.singleChoiceItemSelection) {
            return false;
        }
        if (this.style != actionableDialogData.style) {
            return false;
        }
        if (this.iconTintColorRes != actionableDialogData.iconTintColorRes) {
            return false;
        }
        if (this.containsHtmlMessage != actionableDialogData.containsHtmlMessage) {
            return false;
        }
        return this.customTitleLayoutResId == actionableDialogData.customTitleLayoutResId;
    }

    @Override
    public final int hashCode() {
        int hash = this.titleId * 31;
        hash = (((hash + (this.titleString == null ? 0 : this.titleString.hashCode())) * 31 + this.iconId) * 31 + this.messageBodyId) * 31;
        hash = ((hash + (this.messageBodyString == null ? 0 : this.messageBodyString.hashCode())) * 31 + this.messagePatternId) * 31;
        hash = ((hash + (this.messagePatternUrl == null ? 0 : this.messagePatternUrl.hashCode())) * 31 + this.positiveButtonTextId) * 31;
        hash = ((hash + (this.positiveButtonString == null ? 0 : this.positiveButtonString.hashCode())) * 31 + this.negativeButtonTextId) * 31;
        hash = (hash + (this.negativeButtonString == null ? 0 : this.negativeButtonString.hashCode())) * 31;
        hash = (((((hash + (this.action == null ? 0 : this.action.hashCode())) * 31 + this.positiveButtonTapId) * 31 + this.negativeButtonTapId) * 31 + this.cancelTapId) * 31 + (this.isCancelable ? 1 : 0)) * 31;
        hash = ((((((hash + this.analyticsEventType) * 31 + this.analyticsEventContextId) * 31 + this.negativeButtonAnalyticsEventValueId) * 31 + this.positiveButtonAnalyticsEventValueId) * 31 + this.cancelAnalyticsEventValueId) * 31 + this.requestCode) * 31;
        // Uses the raw mode int, matching equals.
        hash = (hash + this.communicationMode) * 31;
        hash = ((hash + (this.extras == null ? 0 : this.extras.hashCode())) * 31 + this.messagePatternActionId) * 31;
        hash = ((hash + (this.singleChoiceItemLabels == null ? 0 : this.singleChoiceItemLabels.hashCode())) * 31 + this.singleChoiceItemSelection) * 31;
        return (((hash + this.style) * 31 + this.iconTintColorRes) * 31 + (this.containsHtmlMessage ? 1 : 0)) * 31 + this.customTitleLayoutResId;
    }

    /**
     * The public static CREATOR that Parcelable requires; reading is delegated to ParcelCreators,
     * which CloseIconConfig also uses with a different argument.
     */
    public static final Creator CREATOR = new ParcelCreators(14);
}
