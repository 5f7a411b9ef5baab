/*
 * A list row for one device in the picker. It is not pressable but keeps a checked state in the
 * public selected field. Its title, subtitle and icon come from the picker fragment's string
 * resolver and view model and from the wrapped DisplayConfig. Title and subtitle are computed once
 * in the constructor, while the icon is looked up on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.common.base.Ascii;

public final class DeviceRowItem implements AccentToggleItem {
    public DeviceRowItem(BootstrapDevicePickerFragment picker, DisplayConfig displayConfig, String string) {
        this.fragment = picker;
        this.device = displayConfig;
        String string2 = picker.stringResolver.getSetupString(picker.requireContext(), picker.viewModel.getDeviceType(), SetupStringKey.SETUP_DEVICE_PICKER_ROW_TITLE);
        Object[] objectArray = new Object[2];
        objectArray[0] = string;
        // The title's second argument is the last four hex digits of the device name, upper-cased:
        // "XY-12:ab:3f" becomes "12ab3f", then "ab3f", then "AB3F". A name with fewer than four
        // hex digits is used whole, and one with none gives an empty string.
        String string3 = displayConfig.getName().replaceAll("[^a-fA-F0-9]", "");
        String string4 = string3.length() >= 4 ? string3.substring(string3.length() - 4) : string3;
        objectArray[1] = Ascii.toUpperCase(string4);
        this.rowTitle = String.format(string2, objectArray);
        // A device without a contrast level gets an empty subtitle, not null.
        this.rowSubtitle = (String)displayConfig.getContrastLevel().orElse("");
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final boolean isPressable() {
        return false;
    }

    @Override
    public final int getAccentColor() {
        return 2131100365;
    }

    @Override
    public final int getIconColor(Context context) {
        return ActivityUtils.resolveColor(context);
    }

    @Override
    public final void setChecked(boolean z) {
        this.selected = z;
    }

    @Override
    public final boolean isChecked() {
        return this.selected;
    }

    @Override
    public final Drawable getIconDrawable(Context context) {
        // Only device-type ordinals 23, 14 and 11 have an icon; every other type returns null.
        switch (this.fragment.viewModel.getDeviceType().ordinal()) {
            case 23: {
                return context.getDrawable(2131231423);
            }
            case 14: {
                return context.getDrawable(2131231399);
            }
            case 11: {
                return context.getDrawable(2131231385);
            }
        }
        return null;
    }

    @Override
    public final void finishBind() {
    }

    @Override
    public final CharSequence getTitle() {
        return this.rowTitle;
    }

    @Override
    public final void prepareBind() {
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.rowSubtitle;
    }

    @Override
    public final void release() {
    }

    public boolean selected;
    final BootstrapDevicePickerFragment fragment;
    public final DisplayConfig device;
    private final String rowTitle;
    private final String rowSubtitle;
}
