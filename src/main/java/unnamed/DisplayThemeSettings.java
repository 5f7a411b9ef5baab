/*
 * Immutable, parcelable pair of a display theme and an auto night mode option, with value equality
 * and hashing over both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DisplayThemeSettings implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator3(17);
    private final AutoNightModeType autoThemeOption;
    private final DisplayTheme theme;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayThemeSettings)) {
            return false;
        }
        DisplayThemeSettings displayThemeSettings = (DisplayThemeSettings) obj;
        if (this.theme != displayThemeSettings.theme) {
            return false;
        }
        return this.autoThemeOption == displayThemeSettings.autoThemeOption;
    }

    @Override
    public final int hashCode() {
        return (this.theme.hashCode() * 31) + this.autoThemeOption.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayThemeSettings(theme=" + this.theme + ", autoThemeOption=" + this.autoThemeOption + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both values are written as enum constant names, theme first, so the creator must read
        // them back in that order.
        parcel.writeString(this.theme.name());
        parcel.writeString(this.autoThemeOption.name());
    }

    public DisplayThemeSettings(DisplayTheme theme, AutoNightModeType autoThemeOption) {
        // getClass() serves as a null check and throws NullPointerException for a null argument,
        // which lets equals and hashCode use both fields without null checks.
        theme.getClass();
        autoThemeOption.getClass();
        this.theme = theme;
        this.autoThemeOption = autoThemeOption;
    }
}
