/*
 * Animation set around one animation that releases a disappearing child from its parent only once
 * drawing stops. getTransformation marks each frame as drawn and, when the inner animation ends,
 * schedules run for the next pre-draw. run, first posted by the constructor, calls
 * endViewTransition when the animation is done or no frame came since its last check; otherwise it
 * posts itself again.
 */
package unnamed;

import androidx.core.view.OneShotPreDrawListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

final class ViewTransitionAnimation extends AnimationSet implements Runnable
{
    private boolean pendingRedraw;
    private boolean finished;
    private final View targetView;
    private final ViewGroup parentView;
    private boolean animationDone;

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation)
    {
        // Marks that a frame was drawn so that a posted run keeps waiting instead of ending the
        // transition.
        pendingRedraw = true;
        if (finished)
            return !animationDone;

        // When the inner set reports completion this frame still returns true, and ending is
        // deferred to the next pre-draw through a one-shot listener.
        if (!super.getTransformation(currentTime, outTransformation))
        {
            finished = true;
            OneShotPreDrawListener.add(parentView, this);
        }
        return true;
    }

    @Override
    public final void run()
    {
        // Ends the transition when the animation is done or no frame was drawn since the last
        // check, so a view that stops drawing is not held forever.
        if (finished || !pendingRedraw)
        {
            parentView.endViewTransition(targetView);
            animationDone = true;
        }
        else
        {
            // Clears the flag and checks again on the next post; a frame in between sets it once
            // more.
            pendingRedraw = false;
            parentView.post(this);
        }
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale)
    {
        // Same logic as the two-argument overload, for the scaled variant.
        pendingRedraw = true;
        if (finished)
            return !animationDone;

        if (!super.getTransformation(currentTime, outTransformation, scale))
        {
            finished = true;
            OneShotPreDrawListener.add(parentView, this);
        }
        return true;
    }

    public ViewTransitionAnimation(
            Animation animation,
            ViewGroup parentView,
            View targetView)
    {
        // false keeps children from sharing the set's interpolator.
        super(false);
        pendingRedraw = true;
        this.parentView = parentView;
        this.targetView = targetView;
        addAnimation(animation);
        // This first post starts the checking loop in run.
        this.parentView.post(this);
    }
}
