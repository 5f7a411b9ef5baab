/*
 * Overrides or restores a chip's look on every bind, so a recycled chip does not keep another
 * item's values for the properties handled here. The constructor snapshots one chip's defaults.
 * bind then applies each ChipData value when it is set and the snapshot otherwise. Every
 * drawable-level setter is skipped when the chip has no ChipDrawable.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipStyler implements ChipBinder {

    /**
     * Snapshots taken once; ChipAdapter keeps one styler per view type, so they come from the
     * first chip of that layout.
     */
    private final ColorStateList defaultBackgroundColors;
    private final ColorStateList defaultChipIconTint;
    private final float defaultCloseIconSize;
    /**
     * Holds the close icon's start padding, as defaultEndPadding holds its end padding.
     */
    private final float defaultStartPadding;
    private final float defaultEndPadding;
    private final ColorStateList defaultCloseIconTint;
    private final Drawable defaultCloseIcon;
    private final ColorStateList defaultTextColors;
    private final CharSequence defaultContentDescription;

    /**
     * When the chip has no drawable, colors are captured as null and sizes as 0.
     */
    public ChipStyler(Chip chip) {
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        this.defaultBackgroundColors = chipDrawable == null ? null : chipDrawable.getChipBackgroundColor();
        ChipDrawable chipDrawable2 = (ChipDrawable) chip.getChipDrawable();
        this.defaultChipIconTint = chipDrawable2 == null ? null : chipDrawable2.getChipIconTint();
        ChipDrawable chipDrawable3 = (ChipDrawable) chip.getChipDrawable();
        this.defaultCloseIconSize = chipDrawable3 == null ? 0.0f : chipDrawable3.getCloseIconSize();
        ChipDrawable chipDrawable4 = (ChipDrawable) chip.getChipDrawable();
        this.defaultStartPadding = chipDrawable4 == null ? 0.0f : chipDrawable4.getCloseIconStartPadding();
        ChipDrawable chipDrawable5 = (ChipDrawable) chip.getChipDrawable();
        this.defaultEndPadding = chipDrawable5 == null ? 0.0f : chipDrawable5.getCloseIconEndPadding();
        ChipDrawable chipDrawable6 = (ChipDrawable) chip.getChipDrawable();
        this.defaultCloseIconTint = chipDrawable6 == null ? null : chipDrawable6.getCloseIconTint();
        ChipDrawable chipDrawable7 = (ChipDrawable) chip.getChipDrawable();
        this.defaultCloseIcon = chipDrawable7 == null ? null : chipDrawable7.getCloseIcon();
        // Read from the chip itself, so this one does not depend on the drawable.
        this.defaultTextColors = chip.getTextColors();
        this.defaultContentDescription = chip.getContentDescription();
    }

    /**
     * Returns defaultValue when no resource is given, otherwise the dimension in pixels from the
     * chip's resources. For example, a null endPaddingRes yields the captured close-icon end
     * padding.
     */
    private static final float resolveDimension(Chip chip, Integer dimenRes, float defaultValue) {
        if (dimenRes == null) {
            return defaultValue;
        }
        return chip.getResources().getDimension(dimenRes);
    }

    /**
     * Treats 0 as no override, so a fully transparent color cannot be requested this way. Any
     * other value becomes a single color for every state.
     */
    private static final ColorStateList resolveColor(int color, ColorStateList defaultColors) {
        return color != 0 ? ColorStateList.valueOf(color) : defaultColors;
    }

    @Override
    public final void bind(Chip chip, ChipData item, int i) {
        CharSequence contentDescription = this.defaultContentDescription;
        // A description the chip had when this styler was created is kept; only a null or empty one
        // is replaced with the item's icon description.
        if (contentDescription == null || contentDescription.length() == 0) {
            chip.setContentDescription(item.iconDescription);
        } else {
            chip.setContentDescription(contentDescription);
        }
        // An item color of 0 falls back to the snapshot, which is itself null when the original
        // chip had no drawable.
        ColorStateList iconTint = resolveColor(item.drawableColor, this.defaultChipIconTint);
        ChipDrawable chipDrawable1 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable1 != null) {
            chipDrawable1.setChipIconTint(iconTint);
        }
        ColorStateList backgroundColors = resolveColor(item.backgroundColor, this.defaultBackgroundColors);
        ChipDrawable chipDrawable2 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable2 != null) {
            chipDrawable2.setChipBackgroundColor(backgroundColors);
        }
        // Set on the chip rather than the drawable, so it applies even without a ChipDrawable.
        chip.setTextColor(resolveColor(item.textColor, this.defaultTextColors));
        // closeIconConfig must be non-null; it is dereferenced here and below without a check.
        boolean closeIconVisible = item.closeIconConfig.visible;
        ChipDrawable chipDrawable3 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable3 != null) {
            chipDrawable3.setCloseIconVisible(closeIconVisible);
        }
        // Toggling the close icon changes the chip's size, so the chip is told its drawable size
        // changed before size and paddings are adjusted.
        chip.onChipDrawableSizeChange();
        Float drawableSize = item.closeIconConfig.drawableSize;
        // drawableSize is used as a raw pixel size, while both paddings are dimension resource ids
        // resolved through resolveDimension.
        float closeIconDimension = drawableSize == null ? this.defaultCloseIconSize : drawableSize.floatValue();
        ChipDrawable chipDrawable4 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable4 != null) {
            chipDrawable4.setCloseIconSize(closeIconDimension);
        }
        closeIconDimension = resolveDimension(chip, item.closeIconConfig.startPaddingRes, this.defaultStartPadding);
        ChipDrawable chipDrawable5 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable5 != null) {
            chipDrawable5.setCloseIconStartPadding(closeIconDimension);
        }
        closeIconDimension = resolveDimension(chip, item.closeIconConfig.endPaddingRes, this.defaultEndPadding);
        ChipDrawable chipDrawable6 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable6 != null) {
            chipDrawable6.setCloseIconEndPadding(closeIconDimension);
        }
        // When the item's description is empty, as in CloseIconConfig.EMPTY, the R.string.remove
        // text replaces it.
        chip.setCloseIconContentDescription(item.closeIconConfig.contentDescription);
        CharSequence closeIconDescription = chip.getCloseIconContentDescription();
        if (closeIconDescription == null || closeIconDescription.length() == 0) {
            chip.setCloseIconContentDescription(chip.getContext().getString(R.string.remove));
        }

        ColorStateList closeIconTint;
        // tintResource and drawableRes are resource ids loaded through AppCompatResources at bind
        // time; null selects the snapshot.
        if (item.closeIconConfig.tintResource != null) {
            closeIconTint = AppCompatResources.getColorStateList(chip.getContext(), item.closeIconConfig.tintResource.intValue());
        } else {
            closeIconTint = this.defaultCloseIconTint;
        }
        ChipDrawable chipDrawable6a = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable6a != null) {
            chipDrawable6a.setCloseIconTint(closeIconTint);
        }
        Drawable drawable = item.closeIconConfig.drawableRes == null ? this.defaultCloseIcon : AppCompatResources.getDrawable(chip.getContext(), item.closeIconConfig.drawableRes.intValue());
        ChipDrawable chipDrawable7 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable7 != null) {
            chipDrawable7.setCloseIcon(drawable);
        }
        // Second size notification, after the close icon's size, paddings and drawable have
        // changed.
        chip.onChipDrawableSizeChange();
    }
}
