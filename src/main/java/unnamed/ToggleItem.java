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

    /**
     * Called when the row is clicked, before its checked state changes. No row type reacts to
     * the click itself; the adapter's listener hears about it.
     */
    default void onClicked() {
    }

    /**
     * A pressable row (an action row such as "more") is locked: a click only refreshes it and
     * never flips its checked state.
     */
    default boolean isLocked() {
        return isPressable();
    }
}
