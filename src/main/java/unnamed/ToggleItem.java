package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * View type 1. When binding, the adapter calls prepareBind, then isPressable, then finishBind.
 */
public interface ToggleItem extends ListItem {
    CharSequence getSubtitle();

    CharSequence getTitle();

    int getIconColor(Context context);

    Drawable getIconDrawable(Context context);

    void finishBind();

    boolean isChecked();

    boolean isPressable();

    void prepareBind();

    void setChecked(boolean z);
}
