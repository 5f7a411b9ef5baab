/*
 * Binds ChipData items to ChipViewHolder rows of a list adapter whose diffing runs on the given
 * executor with ChipDiffCallback. For each position, the holder gets its data, the shared
 * CallbackHolder and the chip text. Then every ChipBinder from items, followed by any extras that
 * getExtraItems returns for that position, is applied to the chip in order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Iterables;

public abstract class ItemBindingAdapter extends ListAdapter {

    public BootstrapPickerCallbacks callbacks;
    private final CallbackHolder callbackWrapper;
    private final Iterable items;

    public List getExtraItems(int position) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerItemHolder, int pos) {

        ChipViewHolder chipViewHolder = (ChipViewHolder)recyclerItemHolder;

        List additionalItems = this.getExtraItems(pos);
        Iterable mergedItems;
        // Empty extras reuse items directly; otherwise Iterables.concat gives a lazy view of items
        // followed by the extras.
        if (additionalItems.isEmpty()) {
            mergedItems = this.items;
        } else {
            Iterable iterable = this.items;
            mergedItems = Iterables.concat((Collection)iterable, (List)additionalItems);
        }

        Object dataObj = getItem(pos);
        ChipData chipData = (ChipData)dataObj;

        CallbackHolder callback = this.callbackWrapper;

        chipViewHolder.item = chipData;
        chipViewHolder.callbacks = callback;
        chipViewHolder.chip.setText(chipData.chipText);

        Iterator iterator = mergedItems.iterator();
        while (iterator.hasNext()) {
            ChipBinder binder = (ChipBinder)iterator.next();
            // Binders receive the holder's current adapter position, not the pos argument.
            binder.bind(chipViewHolder.chip, chipData, chipViewHolder.getAdapterPosition());
        }
    }

    /**
     * Pins background list diffing to the caller's executor.
     */
    private static AsyncDifferConfig createConfig(Executor executor) {
        ChipDiffCallback callback = ChipDiffCallback.INSTANCE;
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder(callback);
        builder.setBackgroundThreadExecutor(executor);
        return builder.build();
    }

    public ItemBindingAdapter(Iterable itemsList, Executor executor) {
        super(ItemBindingAdapter.createConfig(executor));
        this.items = itemsList;
        this.callbacks = null;
        // One CallbackHolder per adapter, shared by every bound holder.
        this.callbackWrapper = new CallbackHolder(this);
    }
}
