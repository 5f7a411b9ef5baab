package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.apps.wifisetup.R;

/**
 * The animations of the QR scan screen's footer: one for the plain scan state, one for the help
 * state. One plays at a time; starting one stops the other.
 */
public final class HelpAnimationController {
    public final AnimationSequence defaultAnimation = AnimationSequence.builder(R.raw.qr_code_scan).build();
    public final AnimationSequence helpAnimation = AnimationSequence.builder(R.raw.qr_code_help).build();
    /** The animation now shown, or null before the first play. */
    public AnimationController activeAnimation;

    /** Shows the given animation in the container, in place of the one shown before, and plays it. */
    public final void play(AnimationSequence sequence, Context context, ViewGroup container) {
        AnimationController previous = this.activeAnimation;
        if (previous != null) {
            previous.pause();
        }
        container.removeAllViews();
        AnimationController animation = new AnimationController(sequence);
        this.activeAnimation = animation;
        animation.inflateInto(context, container);
        animation.playMain();
    }
}
