/*
 * Collects an optional chip text and action bundle and builds a ChipData from the default values.
 * The has-flags record whether each setter was called, so build copies in only the set values and
 * keeps the defaults for every other field.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class ChipDataBuilder {
    public Object chipAction;
    public Object chipText;
    public boolean hasChipAction;
    public boolean hasChipText;

    public final ChipData build() {
        ChipData chipData = new ChipData(null);
        ArrayList arrayList = new ArrayList();
        if (!arrayList.isEmpty()) {
            throw new IllegalStateException(ObjectUtils.concat("Parameters must be set ", arrayList));
        } else if (this.hasChipText || this.hasChipAction) {
            return new ChipData(chipData.chipType, chipData.smartDeviceType, this.hasChipText ? (String) this.chipText : chipData.chipText, chipData.chipContent, chipData.drawable, chipData.drawableColor, chipData.backgroundColor, this.hasChipAction ? (Bundle) this.chipAction : chipData.chipAction, chipData.iconDescription, chipData.iconUrl, chipData.closeIconConfig, chipData.chipSection, chipData.chipPage, chipData.textColor, chipData.homeChipActionType);
        } else {
            return chipData;
        }
    }

    public final void setChipAction(Bundle bundle) {
        this.chipAction = bundle;
        // The flag is set even for a null bundle, so an explicit null still counts as set.
        this.hasChipAction = true;
    }

    public final void setChipText(String str) {
        this.chipText = str;
        this.hasChipText = true;
    }
}
