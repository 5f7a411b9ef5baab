/*
 * Collects AnimationSequence values and checks the required ones before building a
 * ParcelableAnimationSequence.
 */
package unnamed;

public final class AnimationSequenceBuilder {
    /**
     * Bit 1 marks mainLoops as set, bit 2 widthDp and bit 4 heightDp; 7 means all three are set.
     */
    private byte flags;
    public Integer main;
    public Integer mainBackground;
    private boolean mainLoops;
    public Integer intro;
    private int widthDp;
    public Integer outroSecondary;
    public Integer outroPrimary;
    private int heightDp;
    public Integer outroPrimaryBackground;

    /**
     * Succeeds only with all flag bits set and a non-null main. Otherwise the message names each
     * missing property; for example, a null main with every setter called lists only main.
     */
    public final AnimationSequence build() {
        if (this.flags == 7) {
            Integer main = this.main;
            if (main != null) {
                return new ParcelableAnimationSequence(main, this.mainBackground, this.mainLoops, this.intro, null, this.outroPrimary, this.outroPrimaryBackground, this.outroSecondary, null, this.widthDp, this.heightDp);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (this.main == null) {
            sb.append(" main");
        }
        if ((this.flags & 1) == 0) {
            sb.append(" mainLoops");
        }
        if ((this.flags & 2) == 0) {
            sb.append(" widthDp");
        }
        if ((this.flags & 4) == 0) {
            sb.append(" heightDp");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    public final void setHeightDp(int heightDp) {
        this.heightDp = heightDp;
        // Each setter records its bit, so build can tell set values, including false or 0, from
        // unset ones.
        this.flags = (byte) (this.flags | 4);
    }

    public final void setMainLoops(boolean mainLoops) {
        this.mainLoops = mainLoops;
        this.flags = (byte) (this.flags | 1);
    }

    public final void setWidthDp(int widthDp) {
        this.widthDp = widthDp;
        this.flags = (byte) (this.flags | 2);
    }
}
