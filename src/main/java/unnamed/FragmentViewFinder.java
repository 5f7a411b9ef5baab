/*
 * Finds views inside a BaseFragment's root view. findView throws IllegalStateException when there
 * is no view, so callers can call hasView first.
 */
package unnamed;

import android.view.View;

final class FragmentViewFinder extends ViewContainer
{

    final BaseFragment fragment;

    @Override
    public final View findView(int i)
    {
        View view = fragment.rootView;
        if(view == null)
        {
            throw new IllegalStateException("Fragment " + fragment + " does not have a view");
        } else
        {
            return view.findViewById(i);
        }
    }

    @Override
    public final boolean hasView()
    {
        return fragment.rootView != null;
    }

    public FragmentViewFinder(BaseFragment basefragment)
    {
        fragment = basefragment;
    }
}
