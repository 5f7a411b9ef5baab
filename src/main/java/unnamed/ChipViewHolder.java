/*
 * Holder for one Chip whose tap and close-icon tap each go to an ActionClickListener2 holding this
 * holder; item and callbacks are assigned after construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipViewHolder extends RecyclerItemHolder {
    public final Chip chip;
    public ChipData item;
    public BootstrapPickerCallbacks callbacks;

    public ChipViewHolder(View view, Chip chip) {
        super(view);
        this.chip = chip;
        chip.setOnClickListener(new ActionClickListener2(this, 5));
        chip.setOnCloseIconClickListener(new ActionClickListener2(this, 6));
    }
}
