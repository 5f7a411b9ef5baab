/*
 * A pressable picker row that is never checked: setChecked does nothing and isChecked always
 * returns false. Its title is resolved through the fragment's string provider on every call, using
 * the device type that the fragment's view model reports at that moment.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class MoreButtonItem implements AccentToggleItem {
    final BootstrapDevicePickerFragment fragment;

    public MoreButtonItem(BootstrapDevicePickerFragment bootstrapDevicePickerFragment) {
        this.fragment = bootstrapDevicePickerFragment;
    }

    @Override
    public final int getIconColor(Context context) {
        return ActivityUtils.resolveColor(context);
    }

    @Override
    public final Drawable getIconDrawable(Context context) {
        Drawable drawable = context.getDrawable(2131231352);
        // Calling getClass() on a null drawable throws NullPointerException, so a missing drawable
        // fails here instead of later inside the row.
        drawable.getClass();
        return drawable;
    }

    @Override
    public final int getAccentColor() {
        return 2131099909;
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final CharSequence getSubtitle() {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public final boolean isPressable() {
        return true;
    }

    @Override
    public final void release() {
    }

    @Override
    public final CharSequence getTitle() {
        return this.fragment.stringResolver.getSetupString(this.fragment.requireContext(), this.fragment.viewModel.getDeviceType(), SetupStringKey.SETUP_MORE_BUTTON);
    }

    @Override
    public final void prepareBind() {
    }

    @Override
    public final void setChecked(boolean z) {
    }

    @Override
    public final void finishBind() {
    }
}
