/*
 * Drives a RecyclerView of typed rows, mainly checkable toggle rows, with an optional header at
 * position 0 when a subclass returns a nonzero header layout. Adapter positions map to items
 * indices by subtracting one when the header exists, and each item's getType picks the holder
 * layout. Binding a toggle row copies its text, icon colors and icon into the holder's
 * CheckableFlipComponent and wires click and state callbacks back to this adapter. uncheckOthers,
 * getCheckedItems and applyCheckedState keep rows and item checked state in step, using colors
 * from an optional ColorStateSnapshot.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.app.widget.checkableflip.CheckableFlipComponent;

import java.util.ArrayList;
import java.util.List;

public class ToggleListAdapter extends RecyclerView.Adapter<RecyclerItemHolder> {

    /**
     * Copied into each new ToggleViewHolder's flipEnabled, so it affects only holders created
     * after it is set.
     */
    public boolean dataChanged;
    /**
     * Once set by suspendNotifications, uncheckOthers skips per-row notifications and calls
     * notifyDataSetChanged once at the end.
     */
    private boolean notificationsSuspended;
    public int itemLayoutRes = R.layout.toggle_item;
    /**
     * Optional: when it is null, or one of its fields is 0, the built-in light and dark text
     * colors are used.
     */
    public ColorStateSnapshot colors;
    /**
     * Row data without the header; it may be null, which getItemCount, uncheckOthers and
     * getCheckedItems treat as empty.
     */
    public List items;
    public ToggleListener2 listener;

    private void applyTextColors(boolean checked, TextView titleView, TextView subtitleView) {
        Context context = titleView.getContext();
        int checkColor;
        // The checked flag picks which pair is used, then the snapshot value is used unless it is
        // 0; an unchecked row whose colors.uncheckedTitleColor is 0 gets
        // unchecked_text_color_light.
        checkColor = !checked ? (colors != null && colors.uncheckedTitleColor != 0 ? colors.uncheckedTitleColor : R.color.unchecked_text_color_light) : (colors != null && colors.checkedTitleColor != 0 ? colors.checkedTitleColor : R.color.checked_text_color_light);
        titleView.setTextColor(ColorUtils.getColor(context, checkColor));
        int subColor;
        // Subtitles follow the same rule, with the dark defaults.
        subColor = !checked ? (colors != null && colors.uncheckedSubtitleColor != 0 ? colors.uncheckedSubtitleColor : R.color.unchecked_text_color_dark) : (colors != null && colors.checkedSubtitleColor != 0 ? colors.checkedSubtitleColor : R.color.checked_text_color_dark);
        subtitleView.setTextColor(ColorUtils.getColor(context, subColor));
    }

    @Override
    public final int getItemCount() {
        List itemList = items;
        int count = itemList != null ? itemList.size() : 0;
        // A header adds one row, so 3 items give 4 rows, and null items with a header still give
        // 1.
        if (this.getHeaderLayoutRes() == 0) return count;
        count += 1;
        return count;
    }

    @Override
    public final int getItemViewType(int adapterPosition) {
        // Position 0 is the header; later positions shift down by one to index items.
        if (getHeaderLayoutRes() != 0) {
            if (adapterPosition == 0) {
                return 4;
            }
            else {
                adapterPosition -= 1;
            }
        }
        if (adapterPosition == 0) adapterPosition = 0;
        List itemList = items;
        // Reaching here needs items to be non-null, which getItemCount ensures by reporting no
        // item rows when it is null.
        return ((ListItem)itemList.get(adapterPosition)).getType();
    }

    @Override
    public RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 is a toggle row; its holder makes this adapter the flip component's listener.
        if (viewType == 1) {
            View view = inflater.inflate(itemLayoutRes, parent, false);
            return new ToggleViewHolder(this, view);
        }
        if (viewType == 4) {
            View view = inflater.inflate(getHeaderLayoutRes(), parent, false);
            return new RecyclerItemHolder(view);
        }
        if (viewType == 5) {
            View view = inflater.inflate(0, parent, false);
            return new RecyclerItemHolder(view);
        }
        // Type 3 uses the message-text constructor of SimpleViewHolder, and type 6 uses the
        // guideline one.
        if (viewType == 3) {
            View view = inflater.inflate(R.layout.loading_indicator, parent, false);
            return new SimpleViewHolder(view, null);
        }
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.list_spacer, parent, false);
            return new RecyclerItemHolder(view);
        }
        if (viewType == 6) {
            View view = inflater.inflate(R.layout.padding_item, parent, false);
            return new SimpleViewHolder(view);
        }
        View view = inflater.inflate(0, parent, false);
        return new RecyclerItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemHolder holder, int position) {
        int type = getItemViewType(position);
        // Converts the adapter position to an items index; position 3 with a header is items index
        // 2.
        int idx = position - (getHeaderLayoutRes() != 0 ? 1 : 0);
        if (type == 1) {
            ToggleViewHolder holder2 = (ToggleViewHolder)holder;
            Context context = holder2.flipComponent.getContext();
            // Holders are recycled, so a new delegate on each bind ties accessibility to the
            // holder currently shown.
            holder2.container.setAccessibilityDelegate(new CheckableAccessibilityDelegate(holder2));
            ToggleItem item = (ToggleItem)items.get(idx);
            // The tag is the items index, not the adapter position, so it indexes items directly.
            holder2.container.setTag(idx);
            holder2.titleView.setText(item.getTitle());
            holder2.subtitleView.setText(item.getSubtitle());
            // Accent rows turn tinting on, then set the accent tint and the checked tint; each
            // field is written, and the drawable rebuilt, only when its value changes.
            if (item instanceof AccentToggleItem) {
                AccentToggleItem accentItem = (AccentToggleItem)item;
                accentItem.getAccentColor();
                CheckableFlipComponent checkableFlip = holder2.flipComponent;
                if (!checkableFlip.tintEnabled) {
                    checkableFlip.tintEnabled = true;
                    checkableFlip.updateDrawable();
                }
                int accentColor = ColorUtils.getColor(context, accentItem.getAccentColor());
                checkableFlip = holder2.flipComponent;
                if (accentColor != checkableFlip.tintColor) {
                    checkableFlip.tintColor = accentColor;
                    checkableFlip.updateDrawable();
                }
                accentItem.release();
                int checkedColor = ColorUtils.getColor(context, R.color.checked_drawable_tint);
                checkableFlip = holder2.flipComponent;
                if (checkedColor != checkableFlip.checkedColor) {
                    checkableFlip.checkedColor = checkedColor;
                    checkableFlip.updateDrawable();
                }
            }
            CheckableFlipComponent flip = holder2.flipComponent;
            // Every toggle row, accent or not, sets the unchecked icon color.
            int iconColor = item.getIconColor(context);
            if (iconColor != flip.uncheckedColor) {
                flip.uncheckedColor = iconColor;
                flip.updateDrawable();
            }
            // An empty or null subtitle hides the subtitle view; 8 is View.GONE and 0 is
            // View.VISIBLE.
            if (TextUtils.isEmpty(item.getSubtitle())) {
                holder2.subtitleView.setVisibility(8);
            }
            else {
                holder2.subtitleView.setVisibility(0);
            }
            holder2.flipComponent.setTag(idx);
            CheckableFlipComponent flipComponent = holder2.flipComponent;
            // prepareBind and finishBind bracket the copy of isPressable into the component's
            // pressed flag.
            item.prepareBind();
            CheckableFlipComponent cf = holder2.flipComponent;
            cf.pressed = item.isPressable();
            item.finishBind();
            Drawable iconDrawable = item.getIconDrawable(holder2.itemView.getContext());
            // A null icon leaves the component's previous front drawable in place, which a
            // recycled holder may carry over from another row.
            if (iconDrawable != null) {
                CheckableFlipComponent component = holder2.flipComponent;
                component.frontDrawable = iconDrawable;
                component.updateDrawable();
            }
            // State and click callbacks are installed again on every bind, so they refer to this
            // holder.
            holder2.flipComponent.stateHolder = new Pair2(this, holder2);
            holder2.container.setOnClickListener(new ClickActionListener(this, holder2, 6));
            // Text colors, the flip drawable and the component's checked field all come from this
            // single isChecked read, so they agree.
            boolean checked = item.isChecked();
            CheckableFlipComponent flipComponent2 = holder2.flipComponent;
            applyTextColors(checked, holder2.titleView, holder2.subtitleView);
            CheckableFlipComponent component2 = flipComponent2;
            if (component2.flipDrawable != null) {
                CrossfadeDrawable flipDrawable = component2.flipDrawable;
                flipDrawable.setFlipped(!checked);
            }
            component2.checked = checked;
            return;
        }
        if (type == 3) {
            SimpleViewHolder svh = (SimpleViewHolder)holder;
            PlaceholderItem item = (PlaceholderItem)items.get(idx);
            View contentView = svh.contentView;
            throw null;
        }
        if (type == 6) {
            SimpleViewHolder svh = (SimpleViewHolder)holder;
            PaddingItem item = (PaddingItem)items.get(idx);
            // Requires the padding layout's content view to use LinearLayout params; the item's
            // pixel height replaces the layout height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)svh.contentView.getLayoutParams();
            params.height = item.heightPx;
            svh.contentView.setLayoutParams(params);
        }
    }
    /**
     * Unchecks every checked toggle row except index, which is an items index rather than an
     * adapter position; an index outside the list unchecks them all. Each change notifies its own
     * row, shifted by one for the header, unless notifications are suspended, in which case one
     * full refresh follows the loop.
     */
    public final void uncheckOthers(int index) {
        int i;
        int count2;
        i = 0;
        while (true) {
            List itemsList = items;
            // The size is read again on each pass, and a null items ends the loop at once.
            count2 = itemsList == null ? 0 : itemsList.size();
            if (i >= count2) break;
            int type = ((ListItem)items.get(i)).getType();
            if (type == 1) {
                ToggleItem item = (ToggleItem)items.get(i);
                if (i != index && item.isChecked()) {
                    item.setChecked(false);
                    if (!notificationsSuspended) {
                        // Items index 2 is adapter position 3 when a header exists.
                        int valA = getHeaderLayoutRes() == 0 ? i : i + 1;
                        notifyItemChanged(valA);
                    }
                }
            }
            i++;
        }
        if (notificationsSuspended) notifyDataSetChanged();
    }

    /**
     * Returns a new list of the checked toggle rows in list order; when items is null it returns
     * an empty list rather than null.
     */
    public final List getCheckedItems() {
        ArrayList<ToggleItem> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (ListItem listItem : (List<ListItem>) items) {
            if (listItem.getType() == 1) {
                ToggleItem toggleItem = (ToggleItem)listItem;
                if (toggleItem.isChecked()) {
                    result.add(toggleItem);
                }
            }
        }
        return result;
    }
    /**
     * Stores the given list reference itself and refreshes every row.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Updates one row's text colors and then its component's checked state, without a full rebind.
     */
    public final void applyCheckedState(boolean isChecked, CheckableFlipComponent checkableFlipComponent, TextView titleTextView, TextView subtitleTextView) {
        applyTextColors(isChecked, titleTextView, subtitleTextView);
        checkableFlipComponent.setChecked(isChecked);
    }

    /**
     * Forwards the row to listener when one is set; with no listener the click is dropped.
     */
    public final void onItemClicked(ToggleItem toggleItem) {
        ToggleListener2 toggleListener2 = this.listener;
        if (toggleListener2 == null) return;
        toggleListener2.onItemToggled(toggleItem);
    }

    /** Same as onItemClicked: ClickActionListener reports a clicked row under this name. */
    public final void notifyItemUpdated(ToggleItem toggleItem) {
        onItemClicked(toggleItem);
    }

    /** Same as applyCheckedState, the name ClickActionListener uses. */
    public final void updateViews(boolean isChecked, CheckableFlipComponent checkableFlipComponent, TextView titleTextView, TextView subtitleTextView) {
        applyCheckedState(isChecked, checkableFlipComponent, titleTextView, subtitleTextView);
    }

    /** Same as uncheckOthers: after a click in single-choice mode only index stays checked. */
    public final void selectOnly(int index) {
        uncheckOthers(index);
    }

    /**
     * 0 means no header; a subclass that returns a layout gets a header row at position 0.
     */
    protected int getHeaderLayoutRes() {
        return 0;
    }

    /**
     * Holders created before this call keep their flipEnabled value.
     */
    public final void markDataChanged() {
        this.dataChanged = true;
    }

    public final void suspendNotifications() {
        this.notificationsSuspended = true;
    }
}
