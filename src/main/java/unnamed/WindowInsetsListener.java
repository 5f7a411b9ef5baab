/*
 * Applies incoming window insets to one of two views, chosen by the type given at construction:
 * any nonzero type treats the target as a CoordinatorLayout, and 0 treats it as an AppBarLayout.
 * Either branch stores the insets and requests a layout only when they differ from the stored
 * value, and both return the insets unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

public final class WindowInsetsListener implements vf {
    private final int type;
    final ViewGroup target;

    public WindowInsetsListener(CoordinatorLayout coordinatorLayout, int i) {
        this.type = i;
        this.target = coordinatorLayout;
    }

    public WindowInsetsListener(AppBarLayout appBarLayout, int i) {
        this.type = i;
        this.target = appBarLayout;
    }

    @Override
    public final xa a(View view, xa insets) {
        int i = this.type;
        boolean willNotDraw = true;
        if (i != 0) {
            // The constructors do not tie the type to the target's class, so a nonzero type with
            // an AppBarLayout target throws ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
            if (!Objects.equals(coordinatorLayout.e, insets)) {
                coordinatorLayout.e = insets;
                // Drawing stays enabled while the d() inset is positive or a background is set;
                // otherwise setWillNotDraw(true) lets the view skip onDraw.
                boolean hasInset = insets.d() > 0;
                coordinatorLayout.f = hasInset;
                if (hasInset || coordinatorLayout.getBackground() != null) {
                    willNotDraw = false;
                }
                coordinatorLayout.setWillNotDraw(willNotDraw);
                if (!insets.q()) {
                    int childCount = coordinatorLayout.getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = coordinatorLayout.getChildAt(i2);
                        if (wi.ac(childAt) && ((rm) childAt.getLayoutParams()).a != null && insets.q()) {
                            break;
                        }
                    }
                }
                coordinatorLayout.requestLayout();
            }
            return insets;
        }
        xa appliedInsets = null;
        // Unless wi.ac holds for the app bar, null is stored in place of the insets, so the
        // comparison below also catches a switch between the two cases.
        if (true == wi.ac((View) this.target)) {
            appliedInsets = insets;
        }
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        if (!Objects.equals(appBarLayout.c, appliedInsets)) {
            appBarLayout.c = appliedInsets;
            appBarLayout.i();
            appBarLayout.requestLayout();
        }
        return insets;
    }
}
