/*
 * Tells RecyclerView's DiffUtil how to compare ChipData list items. Two chips count as the same
 * item when both action bundles carry equal "actionChipType" ints, and by matching chipType codes
 * otherwise. Contents are the same only when ChipData.equals holds over every field. One shared
 * instance serves all lists.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

public final class ChipDiffCallback extends DiffUtil.ItemCallback {
    public static final ChipDiffCallback INSTANCE = new ChipDiffCallback();
    private static final Object PAYLOAD = new Object();

    private ChipDiffCallback() {
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        ChipData chipData = (ChipData) obj;
        ChipData chipData2 = (ChipData) obj2;
        // The same non-null payload is returned for every change, so DiffUtil reports changed
        // items with a payload rather than without one.
        return PAYLOAD;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        ChipData chipData = (ChipData) obj;
        ChipData chipData2 = (ChipData) obj2;
        return ObjectUtils.areEqual(chipData, chipData2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        ChipData chipData = (ChipData) obj;
        ChipData chipData2 = (ChipData) obj2;
        Bundle bundle = chipData.chipAction;
        boolean sameActionType = false;
        // If both bundles carry the key, that key alone decides: values 3 and 3 match even with
        // different chipType codes. If either bundle lacks it, the comparison falls back to
        // chipType.
        if (bundle != null && bundle.containsKey("actionChipType")) {
            Bundle bundle2 = chipData2.chipAction;
            if (bundle2 != null && bundle2.containsKey("actionChipType")) {
                if (chipData.chipAction.getInt("actionChipType") == chipData2.chipAction.getInt("actionChipType")) {
                    sameActionType = true;
                }
                return sameActionType;
            }
        }
        int oldType = chipData.chipType;
        int newType = chipData2.chipType;
        return oldType == newType;
    }
}
