package unnamed;

import com.google.android.apps.wifisetup.R;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * Captures a chip's initial style once. On each bind it applies the item's overrides or restores
 * those captured values, so a recycled chip does not keep the previous item's style.
 */
public final class ChipStyler implements ChipBinder {

    private final ColorStateList defaultBackgroundColors;
    private final ColorStateList defaultTintColors;
    private final float defaultTextSize;
    private final float defaultStartPadding;
    private final float defaultEndPadding;
    private final ColorStateList defaultIconTint;
    private final Drawable defaultDrawable;
    private final ColorStateList defaultTextColors;
    private final CharSequence defaultContentDescription;

    /**
     * When the chip has no drawable, colors are captured as null and sizes as 0.
     */
    public ChipStyler(Chip chip) {
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        this.defaultBackgroundColors = chipDrawable == null ? null : chipDrawable.getChipBackgroundColor();
        ChipDrawable chipDrawable2 = (ChipDrawable) chip.getChipDrawable();
        this.defaultTintColors = chipDrawable2 == null ? null : chipDrawable2.getChipIconTint();
        ChipDrawable chipDrawable3 = (ChipDrawable) chip.getChipDrawable();
        this.defaultTextSize = chipDrawable3 == null ? 0.0f : chipDrawable3.getCloseIconSize();
        ChipDrawable chipDrawable4 = (ChipDrawable) chip.getChipDrawable();
        this.defaultStartPadding = chipDrawable4 == null ? 0.0f : chipDrawable4.getCloseIconStartPadding();
        ChipDrawable chipDrawable5 = (ChipDrawable) chip.getChipDrawable();
        this.defaultEndPadding = chipDrawable5 == null ? 0.0f : chipDrawable5.getCloseIconEndPadding();
        ChipDrawable chipDrawable6 = (ChipDrawable) chip.getChipDrawable();
        this.defaultIconTint = chipDrawable6 == null ? null : chipDrawable6.getCloseIconTint();
        ChipDrawable chipDrawable7 = (ChipDrawable) chip.getChipDrawable();
        this.defaultDrawable = chipDrawable7 == null ? null : chipDrawable7.getCloseIcon();
        // Read from the chip itself, so this one does not depend on the drawable.
        this.defaultTextColors = chip.getTextColors();
        this.defaultContentDescription = chip.getContentDescription();
    }

    /**
     * A null resource id keeps the captured default; otherwise the dimension is resolved to
     * pixels.
     */
    private static final float resolveDimension(Chip chip, Integer dimenRes, float defaultValue) {
        if (dimenRes == null) {
            return defaultValue;
        }
        return chip.getResources().getDimension(dimenRes);
    }

    /**
     * Color 0 means unset and restores the default list, so fully transparent black (0x00000000)
     * cannot be requested this way.
     */
    private static final ColorStateList resolveColor(int i, ColorStateList colorStateList) {
        return i != 0 ? ColorStateList.valueOf(i) : colorStateList;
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
        int drawableColor = item.drawableColor;
        ColorStateList colorStateList = this.defaultTintColors;
        ColorStateList resolveColor = resolveColor(drawableColor, colorStateList);
        ChipDrawable chipDrawable1 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable1 != null) {
            chipDrawable1.setChipIconTint(resolveColor);
        }
        ColorStateList resolveColor2 = resolveColor(item.backgroundColor, this.defaultBackgroundColors);
        ChipDrawable chipDrawable2 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable2 != null) {
            chipDrawable2.setChipBackgroundColor(resolveColor2);
        }
        chip.setTextColor(resolveColor(item.textColor, this.defaultTextColors));
        boolean z = item.closeIconConfig.visible;
        ChipDrawable chipDrawable3 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable3 != null) {
            chipDrawable3.setCloseIconVisible(z);
        }
        chip.onChipDrawableSizeChange();
        // Each null close-icon field below falls back to the value captured when this styler was
        // created.
        Float drawableSize = item.closeIconConfig.drawableSize;
        float f = drawableSize == null ? this.defaultTextSize : drawableSize.floatValue();
        ChipDrawable chipDrawable4 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable4 != null) {
            chipDrawable4.setCloseIconSize(f);
        }
        f = resolveDimension(chip, item.closeIconConfig.startPaddingRes, this.defaultStartPadding);
        ChipDrawable chipDrawable5 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable5 != null) {
            chipDrawable5.setCloseIconStartPadding(f);
        }
        f = resolveDimension(chip, item.closeIconConfig.endPaddingRes, this.defaultEndPadding);
        ChipDrawable chipDrawable6 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable6 != null) {
            chipDrawable6.setCloseIconEndPadding(f);
        }
        chip.setCloseIconContentDescription(item.closeIconConfig.contentDescription);
        CharSequence e = chip.getCloseIconContentDescription();
        // An empty close-icon description falls back to the localized "remove" string.
        if (e == null || e.length() == 0) {
            chip.setCloseIconContentDescription(chip.getContext().getString(R.string.remove));
        }

        ColorStateList colorStateList3;
        if (item.closeIconConfig.tintResource != null) {
            colorStateList3 = AppCompatResources.getColorStateList(chip.getContext(), item.closeIconConfig.tintResource.intValue());
        } else {
            colorStateList3 = this.defaultIconTint;
        }
        ChipDrawable chipDrawable6a = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable6a != null) {
            chipDrawable6a.setCloseIconTint(colorStateList3);
        }
        Drawable drawable = item.closeIconConfig.drawableRes == null ? this.defaultDrawable : AppCompatResources.getDrawable(chip.getContext(), item.closeIconConfig.drawableRes.intValue());
        ChipDrawable chipDrawable7 = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable7 != null) {
            chipDrawable7.setCloseIcon(drawable);
        }
        chip.onChipDrawableSizeChange();
    }
}
