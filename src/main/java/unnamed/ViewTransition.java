package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.apps.wifisetup.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a queue of Lottie clips in one animation view, each with an optional background image
 * behind it. A looping clip plays until another clip is queued; then it ends its current cycle and
 * the next clip starts (TaskRunnable kinds 10 to 12 do the steps on the view).
 */
public final class ViewTransition {
    public final LottieAnimationView animationView;
    /** The background image behind the clip; null when the layout has none. */
    public final ImageView imageView;
    /** Clips (QueuedAnimation) waiting to play, in order. */
    public final List queue = new ArrayList();
    /** Set by finish: the current clip is the last one. */
    public boolean stopRequested;
    public boolean paused;
    private boolean started;
    private AnimationEndCallback callback;

    public ViewTransition(View view) {
        this.animationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        this.imageView = (ImageView) view.findViewById(R.id.animation_background);
        this.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted, so the next clip is set up outside the view's own listener dispatch.
                animationView.post(new TaskRunnable(ViewTransition.this, 11));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // A looping clip gives way to a clip queued behind it at the end of this cycle.
                if (!queue.isEmpty()) {
                    new TaskRunnable(ViewTransition.this, 12).run();
                }
            }
        });
    }

    public final void setCallback(AnimationEndCallback callback) {
        this.callback = callback;
    }

    public final void enqueue(int animationRes, boolean loops) {
        queue.add(new QueuedAnimation(animationRes, 0, loops));
    }

    public final void enqueueWithBackground(int animationRes, Integer backgroundRes, boolean loops) {
        queue.add(new QueuedAnimation(animationRes, backgroundRes == null ? 0 : backgroundRes.intValue(), loops));
    }

    /** Starts the first queued clip, or resumes the paused one. */
    public final void play() {
        paused = false;
        if (!started) {
            started = true;
            new TaskRunnable(this, 11).run();
        } else if (!animationView.isAnimating()) {
            animationView.resumeAnimation();
        }
    }

    public final void pause() {
        paused = true;
        animationView.pauseAnimation();
    }

    /** Lets the current clip end and plays nothing after it. */
    public final void finish() {
        queue.clear();
        new TaskRunnable(this, 10).run();
    }

    /** Scales the clip and its background around their centres. */
    public final void setScale(float scale) {
        animationView.setScaleX(scale);
        animationView.setScaleY(scale);
        if (imageView != null) {
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
        }
    }
}
