/*
 * Immutable close-icon settings read by ChipStyler, where each null field means the styler's
 * captured default is used. contentDescription is the one required value. The constructor rejects
 * null for it, so hashCode and writeToParcel use it without checks. Each optional field is
 * parcelled behind a presence flag, and equals and hashCode cover all seven fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class CloseIconConfig implements Parcelable {

    /**
     * Shared instance with the icon hidden, every override null and an empty description; the
     * no-argument constructors build the same values.
     */
    public static final CloseIconConfig EMPTY = new CloseIconConfig((byte[]) null);
    public final boolean visible;
    /**
     * drawableRes and tintResource are drawable and color resource ids. drawableSize is a size
     * used as is. startPaddingRes and endPaddingRes are dimension resource ids.
     */
    public final Integer drawableRes;
    public final Integer tintResource;
    public final Float drawableSize;
    public final CharSequence contentDescription;
    public final Integer startPaddingRes;
    public final Integer endPaddingRes;

    /**
     * The array argument is never read.
     */
    public CloseIconConfig(byte[] unused) {
        this(false, (Integer) null, (Integer) null, (Float) null, "", (Integer) null, (Integer) null);
    }

    public CloseIconConfig() {
        this((byte[]) null);
    }

    public CloseIconConfig(boolean visible, Integer drawableRes, Integer tintResource, Float drawableSize, CharSequence contentDescription, Integer startPaddingRes, Integer endPaddingRes) {
        // Throws NullPointerException when contentDescription is null.
        contentDescription.getClass();
        this.visible = visible;
        this.drawableRes = drawableRes;
        this.tintResource = tintResource;
        this.drawableSize = drawableSize;
        this.contentDescription = contentDescription;
        this.startPaddingRes = startPaddingRes;
        this.endPaddingRes = endPaddingRes;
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
        if (!(obj instanceof CloseIconConfig)) {
            return false;
        }
        CloseIconConfig closeIconConfig = (CloseIconConfig) obj;
        if (this.visible != closeIconConfig.visible) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.drawableRes, closeIconConfig.drawableRes)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.tintResource, closeIconConfig.tintResource)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.drawableSize, closeIconConfig.drawableSize)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.contentDescription, closeIconConfig.contentDescription)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.startPaddingRes, closeIconConfig.startPaddingRes)) {
            return false;
        }
        return ObjectUtils.areEqual(this.endPaddingRes, closeIconConfig.endPaddingRes);
    }

    @Override
    public final int hashCode() {
        // Same multiply-by-31 scheme as ActionableDialogData, with 0 for each null field. Example:
        // visible true, description "x" (hash 120) and everything else null give 31, 961, 29791,
        // then (29791 * 31 + 120) * 31 = 28632871. That times 31 is 887619001, plus 0 for
        // endPaddingRes.
        int visibleHash = (this.visible ? 1 : 0) * 31;
        Integer drawableRes = this.drawableRes;
        int withDrawableRes = (visibleHash + (drawableRes == null ? 0 : drawableRes.hashCode())) * 31;
        Integer tintResource = this.tintResource;
        int withTint = (withDrawableRes + (tintResource == null ? 0 : tintResource.hashCode())) * 31;
        Float drawableSize = this.drawableSize;
        int withDescription = ((withTint + (drawableSize == null ? 0 : drawableSize.hashCode())) * 31 + this.contentDescription.hashCode()) * 31;
        Integer startPaddingRes = this.startPaddingRes;
        int withStartPadding = (withDescription + (startPaddingRes == null ? 0 : startPaddingRes.hashCode())) * 31;
        Integer endPaddingRes = this.endPaddingRes;
        return withStartPadding + (endPaddingRes != null ? endPaddingRes.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CloseIconConfig(visible=" + this.visible + ", drawableRes=" + this.drawableRes + ", tintResource=" + this.tintResource + ", drawableSize=" + this.drawableSize + ", contentDescription=" + ((Object) this.contentDescription) + ", startPaddingRes=" + this.startPaddingRes + ", endPaddingRes=" + this.endPaddingRes + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Writes visible as 1 or 0, then for each optional field a 0 when null or a 1 followed by
        // its value. The description is written through TextUtils between drawableSize and
        // startPaddingRes. For example, a null drawableRes and a tintResource of 7 write 0, then
        // 1, 7. Any reader must follow this exact order.
        parcel.writeInt(this.visible ? 1 : 0);
        Integer drawableRes = this.drawableRes;
        if (drawableRes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(drawableRes.intValue());
        }
        Integer tintResource = this.tintResource;
        if (tintResource == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tintResource.intValue());
        }
        Float drawableSize = this.drawableSize;
        if (drawableSize == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // drawableSize is the only optional value written as a float.
            parcel.writeFloat(drawableSize.floatValue());
        }
        TextUtils.writeToParcel(this.contentDescription, parcel, i);
        Integer startPaddingRes = this.startPaddingRes;
        if (startPaddingRes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(startPaddingRes.intValue());
        }
        Integer endPaddingRes = this.endPaddingRes;
        if (endPaddingRes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(endPaddingRes.intValue());
        }
    }

    /**
     * Reading is delegated to ParcelCreators, with a different argument than ActionableDialogData
     * passes.
     */
    public static final Creator CREATOR = new ParcelCreators(13);
}
