/*
 * Relays each animation frame's float value to the stored efa drawable, and also to the app bar's
 * field f when that holds an efa, then calls a() on every eby in the app bar's list e.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public final class AppBarBackgroundListener implements ValueAnimator.AnimatorUpdateListener {
    final AppBarLayout appBarLayout;
    final efa background;

    public AppBarBackgroundListener(AppBarLayout appBarLayout, efa background) {
        this.appBarLayout = appBarLayout;
        this.background = background;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes a float-valued animator; an animator producing any other value type
        // throws ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.background.M(floatValue);
        Drawable drawable = this.appBarLayout.f;
        if (drawable instanceof efa) {
            ((efa) drawable).M(floatValue);
        }
        for (eby listener : (List<eby>) this.appBarLayout.e) {
            int backgroundValue = this.background.C;
            listener.a();
        }
    }
}
