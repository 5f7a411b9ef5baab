/*
 * Captures a behavior, its coordinator layout, app bar, child view and an int offset at
 * construction, and on a(View) hands all of them to the behavior's B method, returning true.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

public final class AppBarFlingListener implements xp {
    final AppBarLayout appBarLayout;
    final AppBarLayout$BaseBehavior behavior;
    final View child;
    final CoordinatorLayout coordinatorLayout;
    final int flingOffset;

    public AppBarFlingListener(AppBarLayout$BaseBehavior baseBehavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, int i) {
        this.behavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
        this.child = view;
        this.flingOffset = i;
    }

    @Override
    public final boolean a(View view) {
        // A new {0, 0} array is built on every call, so nothing B writes into it carries over to
        // the next call.
        this.behavior.B(this.coordinatorLayout, this.appBarLayout, this.child, this.flingOffset, new int[]{0, 0});
        return true;
    }
}
