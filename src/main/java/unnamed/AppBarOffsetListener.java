/*
 * On each animation frame, passes the animated value, with the coordinator layout and app bar, to
 * the behavior's D method.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

public final class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    final AppBarLayout appBarLayout;
    final AppBarLayout$BaseBehavior behavior;
    final CoordinatorLayout coordinatorLayout;

    public AppBarOffsetListener(AppBarLayout$BaseBehavior baseBehavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value is cast to Integer, so the animator must produce int values; a float animator
        // would throw ClassCastException here.
        this.behavior.D(this.coordinatorLayout, this.appBarLayout, (Integer) valueAnimator.getAnimatedValue());
    }
}
