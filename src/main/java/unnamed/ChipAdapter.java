/*
 * Shows ChipData items as chips in two view types, inflating a different layout for items with and
 * without text. Two ChipActionBinder instances are passed to the superclass. A ChipStyler per view
 * type, built from the first chip inflated for that type, is handed to the superclass through
 * getExtraItems.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ChipAdapter extends ItemBindingAdapter {
    private final SparseArray styleCache;

    public ChipAdapter(RequestDispatcher requestDispatcher, ScriptEnvironment scriptEnvironment, Executor executor, byte[] unused) {
        super(Preconditions2.B(new ChipBinder[]{new ChipActionBinder(requestDispatcher, 0), new ChipActionBinder(scriptEnvironment, 1, null)}), executor);
        // Holds at most one ChipStyler per view type, keyed by the type.
        this.styleCache = new SparseArray(2);
    }

    // 0 for chips with text, 1 for chips without text.
    @Override
    public final int getItemViewType(int i) {
        CharSequence text = ((ChipData) getItem(i)).chipText;
        return (text == null || text.length() == 0) ? 1 : 0;
    }

    @Override
    public final RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i;
        if (viewType == 1) {
            i = R.layout.action_chip_with_icon_right;
        } else {
            i = R.layout.action_chip_with_icon_left;
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(i, parent, false);
        inflate.getClass();
        // The inflated root must itself be a Chip, or this cast throws.
        ChipViewHolder chipViewHolder = new ChipViewHolder(inflate, (Chip) inflate);
        // Captures the default chip style of the first holder of each view type.
        ChipStyler chipStyler = (ChipStyler) this.styleCache.get(viewType);
        if (chipStyler == null) {
            chipStyler = new ChipStyler(chipViewHolder.chip);
            this.styleCache.put(viewType, chipStyler);
        }
        return chipViewHolder;
    }

    @Override
    public final List getExtraItems(int i) {
        ChipStyler chipStyler = (ChipStyler) this.styleCache.get(getItemViewType(i));
        // Stays empty until a holder of this item's view type has been created.
        return chipStyler == null ? Collections.emptyList() : Collections.singletonList(chipStyler);
    }
}
