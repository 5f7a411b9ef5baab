package unnamed;

/**
 * Title, subtitle, title visibility and overall Visibility are kept in separate DeviceStatus2
 * holders.
 */
public final class VisibilityViewModel extends BaseViewModel
{
    public final DeviceStatus2 subtitleText;

    public final DeviceStatus2 titleText;
    public final DeviceStatus2 titleVisible;
    public final DeviceStatus2 visibilityState;

    public final void setSubtitle(CharSequence subtitle)
    {
        subtitleText.setValue(subtitle);
    }

    /**
     * Always makes the title visible; use setTitleWithVisibility to set the text while keeping it
     * hidden.
     */
    public final void setTitle(CharSequence title)
    {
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
        new DeviceStatus2();

        titleText = new DeviceStatus2();
        subtitleText = new DeviceStatus2();
        titleVisible = new DeviceStatus2();

        visibilityState = new DeviceStatus2();
    }
}
