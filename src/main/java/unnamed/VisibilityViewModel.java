/*
 * ViewModel whose setters push values to observers; setValue must be called on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

/**
 * Title, subtitle, title visibility and overall Visibility are kept in separate MutableLiveData
 * holders.
 */
public final class VisibilityViewModel extends ViewModel
{
    public final MutableLiveData subtitleText;

    public final MutableLiveData titleText;
    public final MutableLiveData titleVisible;
    public final MutableLiveData visibilityState;

    public final void setSubtitle(CharSequence subtitle)
    {
        subtitleText.setValue(subtitle);
    }

    public final void setTitle(CharSequence title)
    {
        // setTitle always shows the title, while setTitleWithVisibility stores the text and lets
        // the caller choose whether it shows.
        titleText.setValue(title);
        titleVisible.setValue(true);
    }

    public final void setTitleWithVisibility(CharSequence title, boolean visibility)
    {
        titleText.setValue(title);
        titleVisible.setValue(visibility);
    }

    public final void setVisibility(Visibility visibility)
    {
        visibilityState.setValue(visibility);
    }

    public VisibilityViewModel()
    {
        new MutableLiveData();

        titleText = new MutableLiveData();
        subtitleText = new MutableLiveData();
        titleVisible = new MutableLiveData();

        visibilityState = new MutableLiveData();
    }
}
