package unnamed;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

/**
 * Watches the first layout of the terms page (the only kind, 4): once the terms are laid out it
 * stops watching; if they fit without scrolling, Next is unlocked at once, otherwise the page's
 * scroll listener waits for the end.
 */
final class LayoutCallbacks implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    final TvTermsFragment fragment;

    public LayoutCallbacks(TvTermsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        NestedScrollView scrollView = fragment.scrollView;
        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (scrollView.getChildCount() > 0
                && scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() <= scrollView.getHeight()) {
            TvTermsFragment.markNextEnabled(fragment);
            PageHost pageHost = fragment.pageHost;
            if (pageHost != null) {
                pageHost.setPrimaryButtonText(fragment.getString(2131951681));
            }
        } else {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(fragment.scrollListener);
        }
    }
}
