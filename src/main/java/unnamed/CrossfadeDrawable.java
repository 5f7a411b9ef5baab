/*
 * Drawable that flips between two drawables and scales and fades the second one, which is wrapped
 * in a CircleBitmapDrawable. The parent's animator drives the flip, and two more ValueAnimators
 * feed scale and alpha into the wrapper through onAnimationUpdate. onFlipEnd toggles flipped and
 * runs all three animators forward or in reverse, while setFlipped jumps straight to the end
 * state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class CrossfadeDrawable extends CrossfadeDrawable2 implements ValueAnimator.AnimatorUpdateListener
{
    private final ValueAnimator fadeAnimator;
    /**
     * Used as a scale: it is the scale animator's end value and the unflipped scale in setFlipped.
     */
    private final float maxAlpha;
    private final CircleBitmapDrawable crossfadeState;
    private final ValueAnimator scaleAnimator;

    @Override
    public final void onFlipEnd()
    {
        flipped = !flipped;
        // A flip animator already running is reversed from its current point; otherwise it starts
        // forward when the new state is unflipped and plays in reverse when flipped.
        if (animator.isStarted())
        {
            animator.reverse();
        }
        else if (!flipped)
        {
            animator.start();
        }
        else
        {
            animator.reverse();
        }

        // Scale and fade follow the same rule, so a flip during a running animation turns it back
        // instead of restarting it.
        if (!scaleAnimator.isStarted())
        {
            if (!flipped)
            {
                scaleAnimator.start();
                fadeAnimator.start();
                return;
            }
            scaleAnimator.reverse();
            fadeAnimator.reverse();
            return;
        }
        scaleAnimator.reverse();
        fadeAnimator.reverse();
    }

    @Override
    public final void setFlipped(boolean flipped)
    {
        super.setFlipped(flipped);
        // Returns early while scaleAnimator is still null, so only the parent state is set at that
        // point.
        if (scaleAnimator == null)
        {
            return;
        }
        // Running animators are cancelled so they cannot overwrite the jumped-to values: flipped
        // gives scale 0.2 and alpha 0, unflipped gives maxAlpha and alpha 1.
        scaleAnimator.cancel();
        fadeAnimator.cancel();
        crossfadeState.setScale(flipped ? 0.2f : maxAlpha);
        crossfadeState.setAlphaFraction(true != flipped ? 1.0f : 0.0f);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        float animatedValue = (Float) animation.getAnimatedValue();

        // Both animators share this listener, so the source is told apart by identity: the scale
        // animator sets scale and the fade animator sets the alpha fraction.
        if (animation == scaleAnimator)
        {
            crossfadeState.setScale(animatedValue);
            return;
        }

        if (animation == fadeAnimator)
        {
            crossfadeState.setAlphaFraction(animatedValue);
        }
    }

    public CrossfadeDrawable(
            Drawable firstDrawable,
            Drawable secondDrawable,
            int fadeDuration,
            int flipDuration,
            float maxAlpha,
            int alphaFadeDuration)
    {
        // alphaFadeDuration goes to the parent twice, once whole and once halved; the wrapper gets
        // fadeDuration, the second drawable and flipDuration.
        super(firstDrawable, new CircleBitmapDrawable(fadeDuration, secondDrawable, flipDuration), alphaFadeDuration,
                alphaFadeDuration / 2);
        this.maxAlpha = maxAlpha;
        crossfadeState = (CircleBitmapDrawable) this.secondDrawable;

        // firstDuration and secondDuration are parent fields. Both animators wait half of
        // firstDuration and then run for that half plus secondDuration; with 400 and 300 they
        // start after 200 ms and last 500 ms.
        int duration = firstDuration;
        long delay = duration / 2;
        long alphaFadeDurationLong = duration / 2L + secondDuration;
        scaleAnimator = ValueAnimator.ofFloat(0.2f, maxAlpha).setDuration(alphaFadeDurationLong);
        scaleAnimator.setStartDelay(delay);
        scaleAnimator.addUpdateListener(this);

        fadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(alphaFadeDurationLong);
        fadeAnimator.setStartDelay(delay);
        fadeAnimator.addUpdateListener(this);
    }
}
