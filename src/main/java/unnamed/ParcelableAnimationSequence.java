/*
 * The AnimationSequence type that build returns, written to a Parcel as a fixed sequence of ints.
 * CREATOR is the Parcelable.Creator that Android uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAnimationSequence extends AnimationSequence {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(15);

    public ParcelableAnimationSequence(Integer main, Integer mainBackground, boolean mainLoops, Integer intro, Integer introBackground, Integer outroPrimary, Integer outroPrimaryBackground, Integer outroSecondary, Integer outroSecondaryBackground, int widthDp, int heightDp) {
        super(main, mainBackground, mainLoops, intro, introBackground, outroPrimary, outroPrimaryBackground, outroSecondary, outroSecondaryBackground, widthDp, heightDp);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes main as a plain int. Each nullable Integer is then written as a marker of 1 for null,
     * or 0 followed by its value. mainLoops is written as 1 or 0, and widthDp and heightDp come
     * last. Example: a null mainBackground and a true mainLoops write main, 1, 1. A reader must
     * consume the same order, and main must be non-null.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.main.intValue());
        if (this.mainBackground == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.mainBackground.intValue());
        }
        // mainLoops sits between mainBackground and intro, not with the other non-nullable fields
        // at the end.
        parcel.writeInt(this.mainLoops ? 1 : 0);
        if (this.intro == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.intro.intValue());
        }
        if (this.introBackground == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.introBackground.intValue());
        }
        if (this.outroPrimary == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.outroPrimary.intValue());
        }
        if (this.outroPrimaryBackground == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.outroPrimaryBackground.intValue());
        }
        if (this.outroSecondary == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.outroSecondary.intValue());
        }
        if (this.outroSecondaryBackground == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(this.outroSecondaryBackground.intValue());
        }
        parcel.writeInt(this.widthDp);
        parcel.writeInt(this.heightDp);
    }
}
