/*
 * A toggle-list row for one CountryInfo. Its title is the country name, it has no subtitle or icon
 * drawable, and its icon color comes from the theme helper. The checked state is a plain flag, and
 * the row is not pressable. EventHandler's kind 0 reads item.code from it when it is toggled.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class SelectableItem
    implements ToggleItem
{

    public final CountryInfo item;
    public boolean selected;

    @Override
    public final int getType()
    {
        return 1;
    }

    @Override
    public final int getIconColor(Context context)
    {
        return ActivityUtils.resolveIconColor(context);
    }

    @Override
    public final Drawable getIconDrawable(Context context)
    {
        return null;
    }

    @Override
    public final CharSequence getTitle()
    {
        return item.name;
    }

    @Override
    public final CharSequence getSubtitle()
    {
        return null;
    }

    @Override
    public final void setChecked(boolean flag)
    {
        selected = flag;
    }

    @Override
    public final boolean isChecked()
    {
        return selected;
    }

    @Override
    public final boolean isPressable()
    {
        return false;
    }

    @Override
    public final void prepareBind()
    {
    }

    @Override
    public final void finishBind()
    {
    }

    public SelectableItem(CountryInfo countryentry)
    {
        selected = false;
        item = countryentry;
    }
}
