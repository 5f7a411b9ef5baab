/*
 * Contract for applying one ChipData item to a Chip view.
 */
package unnamed;

import com.google.android.material.chip.Chip;

public interface ChipBinder {
    void bind(Chip chip, ChipData chipData, int i);

}
