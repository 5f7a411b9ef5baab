package unnamed;

import com.airbnb.lottie.LottieComposition;

/**
 * One clip waiting in a ViewTransition: the animation resource (or an already loaded
 * composition), the image shown under it, and whether it loops.
 */
public final class QueuedAnimation {
    public final int animationRes;
    public final int imageRes;
    public final boolean looping;
    public final LottieComposition composition;

    public QueuedAnimation(int animationRes, int imageRes, boolean looping) {
        this.animationRes = animationRes;
        this.imageRes = imageRes;
        this.looping = looping;
        this.composition = null;
    }
}
