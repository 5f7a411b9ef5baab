package unnamed;

import android.os.Bundle;

/**
 * Stateless singleton. All three overrides cast both arguments to ChipData, so any other element
 * type throws ClassCastException.
 */
public final class ChipDiffCallback extends gw {
    public static final ChipDiffCallback INSTANCE = new ChipDiffCallback();
    private static final Object PAYLOAD = new Object();

    private ChipDiffCallback() {
    }

    @Override // unnamed.gw
    public final Object a(Object obj, Object obj2) {
        ChipData chipData = (ChipData) obj;
        ChipData chipData2 = (ChipData) obj2;
        // Always returns the same shared object, whatever the two chips hold.
        return PAYLOAD;
    }

    @Override // unnamed.gw
    public final boolean b(Object obj, Object obj2) {
        ChipData chipData = (ChipData) obj;
        ChipData chipData2 = (ChipData) obj2;
        // Full equality via ChipData.equals, so a change in any field counts.
        return ObjectUtils.areEqual(chipData, chipData2);
    }

    @Override // unnamed.gw
    public final boolean c(Object obj, Object obj2) {
        ChipData chipData = (ChipData) obj;
        ChipData chipData2 = (ChipData) obj2;
        Bundle bundle = chipData.chipAction;
        boolean sameActionType = false;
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
