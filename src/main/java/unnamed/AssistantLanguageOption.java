/*
 * A single entry in the assistant language list. It implements ToggleItem, the contract through
 * which the toggle list adapter asks an entry for its view type, icon and icon colour, title,
 * subtitle, pressable and checked state. The adapter also sets the checked state through it and
 * brackets binding with prepareBind and finishBind. The fragment casts checked adapter items back
 * to this type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class AssistantLanguageOption implements ToggleItem
{
    @Override
    public final int getType() {
        throw null;
    }

    @Override
    public final Drawable getIconDrawable(Context context) {
        throw null;
    }

    @Override
    public final int getIconColor(Context context) {
        throw null;
    }

    @Override
    public final CharSequence getTitle() {
        throw null;
    }

    @Override
    public final CharSequence getSubtitle() {
        throw null;
    }

    @Override
    public final boolean isPressable() {
        throw null;
    }

    @Override
    public final boolean isChecked() {
        throw null;
    }

    @Override
    public final void setChecked(boolean checked) {
        throw null;
    }

    @Override
    public final void prepareBind() {
        throw null;
    }

    @Override
    public final void finishBind() {
        throw null;
    }
}
