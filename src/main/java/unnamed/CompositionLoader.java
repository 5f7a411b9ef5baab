/*
 * Callable that returns apz.d for a LottieAnimationView's context and a resource id; the view and
 * id are fixed at construction, and both are read only when call() runs.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class CompositionLoader implements Callable {
    final LottieAnimationView animationView;
    final int resId;

    public CompositionLoader(LottieAnimationView lottieAnimationView, int i) {
        this.animationView = lottieAnimationView;
        this.resId = i;
    }

    @Override
    public final Object call() {
        LottieAnimationView lottieAnimationView = this.animationView;
        boolean d = lottieAnimationView.d;
        Context context = lottieAnimationView.getContext();
        int i = this.resId;
        // The third argument is apz.l(context, resId) only when the view's boolean d is true at
        // call time; otherwise null is passed.
        if (d) {
            return apz.d(context, i, apz.l(context, i));
        }
        return apz.d(context, i, null);
    }
}
