/*
 * Value object describing one animation run. It holds a main clip with optional looping and
 * background, an optional intro, two optional closing clips with backgrounds, and a dp size used
 * for scaling. Clip fields are Integer ids; both null and 0 count as absent for the has* checks
 * and for the background choices in AnimationController. equals, hashCode and toString cover every
 * field and dereference main, so main must be non-null, which the builder enforces.
 */
package unnamed;

import android.os.Parcelable;

public abstract class AnimationSequence implements Parcelable {
    /**
     * When true, the main clip is queued as looping; AnimationController always queues the intro
     * and closing clips as non-looping.
     */
    public boolean mainLoops;
    /**
     * Converted to pixels together with heightDp and used as the reference size when computing the
     * fit scale.
     */
    public int widthDp;
    public int heightDp;
    /**
     * Required, since equals, hashCode, toString and the parcel writer all dereference it.
     */
    public Integer main;
    public Integer mainBackground;
    public Integer outroSecondary;
    public Integer outroSecondaryBackground;
    public Integer outroPrimary;
    public Integer outroPrimaryBackground;
    public Integer intro;
    public Integer introBackground;

    public AnimationSequence() {
    }

    public AnimationSequence(Integer main, Integer mainBackground, boolean mainLoops, Integer intro, Integer introBackground, Integer outroPrimary, Integer outroPrimaryBackground, Integer outroSecondary, Integer outroSecondaryBackground, int widthDp, int heightDp) {
        this.main = main;
        this.mainBackground = mainBackground;
        this.mainLoops = mainLoops;
        this.intro = intro;
        this.introBackground = introBackground;
        this.outroPrimary = outroPrimary;
        this.outroPrimaryBackground = outroPrimaryBackground;
        this.outroSecondary = outroSecondary;
        this.outroSecondaryBackground = outroSecondaryBackground;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * Starts a builder with looping on and a 360 by 360 dp size, so only main must be set before
     * build. introBackground and outroSecondaryBackground are not builder fields, and build passes
     * null for them.
     */
    public static AnimationSequenceBuilder builder(Integer main) {
        AnimationSequenceBuilder animationSequenceBuilder = new AnimationSequenceBuilder();
        animationSequenceBuilder.main = main;
        animationSequenceBuilder.mainBackground = null;
        animationSequenceBuilder.setMainLoops(true);
        animationSequenceBuilder.intro = null;
        animationSequenceBuilder.outroPrimary = null;
        animationSequenceBuilder.outroSecondary = null;
        animationSequenceBuilder.outroPrimaryBackground = null;
        animationSequenceBuilder.setWidthDp(360);
        animationSequenceBuilder.setHeightDp(360);
        return animationSequenceBuilder;
    }

    final boolean hasIntro() {
        Integer intro = this.intro;
        return intro != null && intro.intValue() != 0;
    }

    final boolean hasOutroPrimary() {
        Integer outroPrimary = this.outroPrimary;
        return outroPrimary != null && outroPrimary.intValue() != 0;
    }

    final boolean hasOutroSecondary() {
        Integer outroSecondary = this.outroSecondary;
        return outroSecondary != null && outroSecondary.intValue() != 0;
    }

    /**
     * Compares all eleven fields with null-safe equality, so a null field equals only null. A 0 id
     * therefore differs from null, even though the has* checks treat both as absent. Instances of
     * any AnimationSequence subclass with the same field values are equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AnimationSequence) {
            AnimationSequence other = (AnimationSequence) obj;
            if (this.main.equals(other.main)) {
                Integer mainBackground = this.mainBackground;
                Integer otherMainBackground = other.mainBackground;
                if ((mainBackground == null ? otherMainBackground == null : mainBackground.equals(otherMainBackground)) && this.mainLoops == other.mainLoops) {
                    Integer intro = this.intro;
                    Integer otherIntro = other.intro;
                    if (intro == null ? otherIntro == null : intro.equals(otherIntro)) {
                        Integer introBackground = this.introBackground;
                        Integer otherIntroBackground = other.introBackground;
                        if (introBackground == null ? otherIntroBackground == null : introBackground.equals(otherIntroBackground)) {
                            Integer outroPrimary = this.outroPrimary;
                            Integer otherOutroPrimary = other.outroPrimary;
                            if (outroPrimary == null ? otherOutroPrimary == null : outroPrimary.equals(otherOutroPrimary)) {
                                Integer outroPrimaryBackground = this.outroPrimaryBackground;
                                Integer otherOutroPrimaryBackground = other.outroPrimaryBackground;
                                if (outroPrimaryBackground == null ? otherOutroPrimaryBackground == null : outroPrimaryBackground.equals(otherOutroPrimaryBackground)) {
                                    Integer outroSecondary = this.outroSecondary;
                                    Integer otherOutroSecondary = other.outroSecondary;
                                    if (outroSecondary == null ? otherOutroSecondary == null : outroSecondary.equals(otherOutroSecondary)) {
                                        Integer outroSecondaryBackground = this.outroSecondaryBackground;
                                        Integer otherOutroSecondaryBackground = other.outroSecondaryBackground;
                                        if ((outroSecondaryBackground == null ? otherOutroSecondaryBackground == null : outroSecondaryBackground.equals(otherOutroSecondaryBackground)) && this.widthDp == other.widthDp && this.heightDp == other.heightDp) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals. It starts from main's hash, xors with 1000003
     * and multiplies by 1000003. Then, for each further field, it xors the field's hash and
     * multiplies again, except after heightDp. Null counts as 0, and mainLoops as 1231 for true or
     * 1237 for false, as Boolean.hashCode does. Int overflow simply wraps.
     */
    public final int hashCode() {
        int hashCode = this.main.hashCode();
        Integer mainBackground = this.mainBackground;
        int hashCode2 = (((((hashCode ^ 1000003) * 1000003) ^ (mainBackground == null ? 0 : mainBackground.hashCode())) * 1000003) ^ (true != this.mainLoops ? 1237 : 1231)) * 1000003;
        Integer intro = this.intro;
        int hashCode3 = (hashCode2 ^ (intro == null ? 0 : intro.hashCode())) * 1000003;
        Integer introBackground = this.introBackground;
        int hashCode4 = (hashCode3 ^ (introBackground == null ? 0 : introBackground.hashCode())) * 1000003;
        Integer outroPrimary = this.outroPrimary;
        int hashCode5 = (hashCode4 ^ (outroPrimary == null ? 0 : outroPrimary.hashCode())) * 1000003;
        Integer outroPrimaryBackground = this.outroPrimaryBackground;
        int hashCode6 = (hashCode5 ^ (outroPrimaryBackground == null ? 0 : outroPrimaryBackground.hashCode())) * 1000003;
        Integer outroSecondary = this.outroSecondary;
        int hashCode7 = (hashCode6 ^ (outroSecondary == null ? 0 : outroSecondary.hashCode())) * 1000003;
        Integer outroSecondaryBackground = this.outroSecondaryBackground;
        return ((((hashCode7 ^ (outroSecondaryBackground != null ? outroSecondaryBackground.hashCode() : 0)) * 1000003) ^ this.widthDp) * 1000003) ^ this.heightDp;
    }

    public final String toString() {
        // main uses toString and needs a non-null value; the other Integer fields go through
        // String.valueOf and print null when unset.
        String mainText = this.main.toString();
        String mainBackgroundText = String.valueOf(this.mainBackground);
        boolean mainLoops = this.mainLoops;
        String introText = String.valueOf(this.intro);
        String introBackgroundText = String.valueOf(this.introBackground);
        String outroPrimaryText = String.valueOf(this.outroPrimary);
        String outroPrimaryBackgroundText = String.valueOf(this.outroPrimaryBackground);
        String outroSecondaryText = String.valueOf(this.outroSecondary);
        String outroSecondaryBackgroundText = String.valueOf(this.outroSecondaryBackground);
        int widthDp = this.widthDp;
        return "AssetAnimationSequence{main=" + mainText + ", mainBackground=" + mainBackgroundText + ", mainLoops=" + mainLoops + ", intro=" + introText + ", introBackground=" + introBackgroundText + ", outroPrimary=" + outroPrimaryText + ", outroPrimaryBackground=" + outroPrimaryBackgroundText + ", outroSecondary=" + outroSecondaryText + ", outroSecondaryBackground=" + outroSecondaryBackgroundText + ", widthDp=" + widthDp + ", heightDp=" + this.heightDp + "}";
    }
}
