/*
 * On a(View), applies the expanded flag captured at construction to the app bar, with wi.ah of the
 * app bar as the second argument, and returns true.
 */
package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarExpandListener implements xp {
    final AppBarLayout appBarLayout;
    final boolean expanded;

    public AppBarExpandListener(AppBarLayout appBarLayout, boolean z) {
        this.appBarLayout = appBarLayout;
        this.expanded = z;
    }

    @Override
    public final boolean a(View view) {
        this.appBarLayout.h(this.expanded, wi.ah(this.appBarLayout));
        return true;
    }
}
