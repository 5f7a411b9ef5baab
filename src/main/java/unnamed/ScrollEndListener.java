/*
 * Watches TvTermsFragment's scroll view. Once the user reaches the bottom, it unregisters itself,
 * enables the fragment's Next step and changes the primary button text.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

final class ScrollEndListener
    implements ViewTreeObserver.OnScrollChangedListener
{

    final TvTermsFragment fragment;

    @Override
    public final void onScrollChanged()
    {
        // With a last-child bottom of 2000, a height of 800 and scrollY 1200, the difference is
        // 2000 − 2000 = 0 and the block runs. With scrollY 1100 it is 100 and nothing happens.
        NestedScrollView nestedscrollview = fragment.scrollView;
        // Reached the bottom of the last child
        if(nestedscrollview.getChildAt(nestedscrollview.getChildCount() - 1).getBottom() - (fragment.scrollView.getHeight() + fragment.scrollView.getScrollY()) <= 0)
        {
            // Removed first, so later scroll events do not run this block again.
            fragment.scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
            TvTermsFragment.markNextEnabled(fragment);
            TvTermsFragment tvtermsfragment = fragment;
            PageHost pagehost = tvtermsfragment.pageHost;
            // With no page host, only the flag is set and the button text stays as it was.
            if(pagehost != null)
                pagehost.setPrimaryButtonText(tvtermsfragment.getString(2131951681));
        }
    }

    public ScrollEndListener(TvTermsFragment tvtermsfragment)
    {
        fragment = tvtermsfragment;
    }
}
