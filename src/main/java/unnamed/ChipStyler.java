package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.chip.Chip;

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

    /**
     * When chip.b is null, colors are captured as null and sizes as 0.
     */
    public ChipStyler(Chip chip) {
        edd chipDrawable = chip.b;
        this.defaultBackgroundColors = chipDrawable == null ? null : chipDrawable.a;
        edd chipDrawable2 = chip.b;
        this.defaultTintColors = chipDrawable2 == null ? null : chipDrawable2.e;
        edd chipDrawable3 = chip.b;
        this.defaultTextSize = chipDrawable3 == null ? 0.0f : chipDrawable3.i;
        edd chipDrawable4 = chip.b;
        this.defaultStartPadding = chipDrawable4 == null ? 0.0f : chipDrawable4.o;
        edd chipDrawable5 = chip.b;
        this.defaultEndPadding = chipDrawable5 == null ? 0.0f : chipDrawable5.p;
        edd chipDrawable6 = chip.b;
        this.defaultIconTint = chipDrawable6 == null ? null : chipDrawable6.h;
        edd chipDrawable7 = chip.b;
        this.defaultDrawable = chipDrawable7 == null ? null : chipDrawable7.e();
        // Read from the chip itself, so this one does not depend on chip.b.
        this.defaultTextColors = chip.getTextColors();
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
        CharSequence contentDescription = chip.getContentDescription();
        // A description already on the chip is kept; only a null or empty one is replaced with the
        // item's icon description.
        if (contentDescription == null || contentDescription.length() == 0) {
            chip.setContentDescription(item.iconDescription);
        }
        int drawableColor = item.drawableColor;
        ColorStateList colorStateList = this.defaultTintColors;
        ColorStateList resolveColor = resolveColor(drawableColor, colorStateList);
        edd chipDrawable1 = chip.b;
        if (chipDrawable1 != null) {
            chipDrawable1.l(resolveColor);
        }
        ColorStateList resolveColor2 = resolveColor(item.backgroundColor, this.defaultBackgroundColors);
        edd chipDrawable2 = chip.b;
        if (chipDrawable2 != null) {
            chipDrawable2.j(resolveColor2);
        }
        chip.setTextColor(resolveColor(item.textColor, this.defaultTextColors));
        boolean z = item.closeIconConfig.visible;
        edd chipDrawable3 = chip.b;
        if (chipDrawable3 != null) {
            chipDrawable3.s(z);
        }
        chip.i();
        // Each null close-icon field below falls back to the value captured when this styler was
        // created.
        Float drawableSize = item.closeIconConfig.drawableSize;
        float f = drawableSize == null ? this.defaultTextSize : drawableSize.floatValue();
        edd chipDrawable4 = chip.b;
        if (chipDrawable4 != null) {
            chipDrawable4.p(f);
        }
        f = resolveDimension(chip, item.closeIconConfig.startPaddingRes, this.defaultStartPadding);
        edd chipDrawable5 = chip.b;
        if (chipDrawable5 != null) {
            chipDrawable5.q(f);
        }
        f = resolveDimension(chip, item.closeIconConfig.endPaddingRes, this.defaultEndPadding);
        edd chipDrawable6 = chip.b;
        if (chipDrawable6 != null) {
            chipDrawable6.o(f);
        }
        chip.h(item.closeIconConfig.contentDescription);
        CharSequence e = chip.e();
        // An empty close-icon description falls back to the localized "remove" string.
        if (e == null || e.length() == 0) {
            chip.h(chip.getContext().getString(R.string.remove));
        }

        ColorStateList colorStateList3;
        if (item.closeIconConfig.tintResource != null) {
            colorStateList3 = ColorResources.c(chip.getContext(), item.closeIconConfig.tintResource.intValue());
        } else {
            colorStateList3 = this.defaultIconTint;
        }
        edd chipDrawable6a = chip.b;
        if (chipDrawable6a != null) {
            chipDrawable6a.r(colorStateList3);
        }
        Drawable drawable = item.closeIconConfig.drawableRes == null ? this.defaultDrawable : fu.a(chip.getContext(), item.closeIconConfig.drawableRes.intValue());
        edd chipDrawable7 = chip.b;
        if (chipDrawable7 != null) {
            chipDrawable7.n(drawable);
        }
        chip.i();
    }
}
