/*
 * Backs a RecyclerView with a header row at position 0, one row per entry in items, and a trailing
 * footer row, so the count is always the list size plus two and a null list still shows header and
 * footer. Each entry is a CompoundButtonHelper whose suppressNextToggle flag marks the selected
 * network and whose view holds that network's AmbientSample. The type from getItemViewType decides
 * which holder onCreateViewHolder inflates and which branch onBindViewHolder takes. Binding a
 * network row sets its signal icon, tint, click listener and an accessibility delegate that
 * reports the same flag as the checked state.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// Rows: a header, one row per network, then a footer row
public final class WifiNetworkListAdapter extends RecyclerView.Adapter {
   /**
    * Entries are cast to CompoundButtonHelper wherever they are read; null means no networks yet.
    */
   public List items;
   public WifiListListener listener;
   public String headerTitle;
   public String headerSummary;

   @Override
   public final int getItemCount() {
      if (this.items == null) {
         return 2;
      } else {
         return this.items.size() + 2;
      }
   }

   /**
    * Returns the first flagged entry's network, or null when the list is null or nothing is
    * flagged; for example flags false, true, true return the second entry's sample.
    */
   public final AmbientSample getSelected() {
      if (this.items == null) {
         return null;
      } else {
         AmbientSample selected = null;
         for (Object item : this.items) {
            CompoundButtonHelper helper = (CompoundButtonHelper) item;
            if (helper.suppressNextToggle) {
               selected = (AmbientSample) helper.view;
               break;
            }
         }

         return selected;
      }
   }

   /**
    * Requires a non-null items list; clears the flag on every entry, after which getSelected
    * returns null.
    */
   public final void clearSelection() {
      for (Object item : this.items) {
         ((CompoundButtonHelper) item).suppressNextToggle = false;
      }
   }

   @Override
   public final int getItemViewType(int position) {
      // With three networks, position 0 is the header (type 2), position 4 is the footer (type 3),
      // and positions 1 to 3 are network rows (type 1).
      int count = this.items == null ? 0 : this.items.size();
      if (position == 0) {
         return 2;
      } else if (position == count + 1) {
         return 3;
      } else {
         return 1;
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == 1) {
         return new NetworkHolder(inflater.inflate(2131558701, parent, false), null);
      } else if (viewType == 2) {
         return new HeaderHolder(inflater.inflate(2131558470, parent, false));
      } else {
         if (viewType == 3) {
            NetworkHolder footer = new NetworkHolder(inflater.inflate(2131558699, parent, false));
            return footer;
         }

         // Any unknown view type falls back to a network row.
         return new NetworkHolder(inflater.inflate(2131558701, parent, false), null);
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int count = this.items == null ? 0 : this.items.size();
      if (position == 0) {
         HeaderHolder header = (HeaderHolder) holder;
         header.titleView.setText(this.headerTitle);
         header.summaryView.setText(this.headerSummary);
         return;
      }

      // Footer row: it is tinted with the colour used for unselected networks, and its icon slot
      // gets a listener built with code 3.
      if (position == count + 1) {
         View actionView = ((NetworkHolder) holder).actionView;
         Context context = actionView.getContext();
         ((ImageView) actionView).setColorFilter(ContextCompat.getColor(context, 2131100584));
         ((NetworkHolder) holder).titleView.setTextColor(ContextCompat.getColor(context, 2131100584));
         ((NetworkHolder) holder).iconView.setOnClickListener(new ActionClickListener2(this, 3));
         return;
      }

      View iconView = ((NetworkHolder) holder).iconView;
      // Shifted by one for the header, so position 1 reads items[0]; the action view is tagged
      // with this list index, not with the adapter position.
      int index = position - 1;
      CompoundButtonHelper item = (CompoundButtonHelper) this.items.get(index);
      ((NetworkHolder) holder).actionView.setTag(Integer.valueOf(index));
      ((NetworkHolder) holder).actionView.setOnClickListener(new ActionClickListener2(this, 2));
      int rssi = ((AmbientSample) item.view).signalLevel;
      boolean secured = ((AmbientSample) item.view).security.requiresPassword;
      // A zero signal strength leaves the icon empty
      int signalLevel = rssi != 0 ? WifiManager.calculateSignalLevel(rssi, 4) : 4;
      // calculateSignalLevel with four levels returns 0 to 3, and each case picks an open or a
      // secured drawable; for example a secured network at level 2 gets the secured level-2
      // drawable.
      int iconRes = 0;
      switch (signalLevel) {
         case 0: {
            iconRes = !secured ? 2131231228 : 2131231219;
            break;
         }
         case 1: {
            iconRes = !secured ? 2131231230 : 2131231221;
            break;
         }
         case 2: {
            iconRes = !secured ? 2131231232 : 2131231223;
            break;
         }
         case 3: {
            iconRes = !secured ? 2131231234 : 2131231225;
            break;
         }
      }

      ((ImageView) iconView).setImageResource(iconRes);
      ((NetworkHolder) holder).titleView.setText(item.getText());
      // The same flag drives the tint here and the checked state reported by the delegate below,
      // so both match on every bind.
      boolean selected = item.suppressNextToggle;
      iconView = ((NetworkHolder) holder).iconView;
      Context context = ((NetworkHolder) holder).iconView.getContext();
      int colorRes = true == selected ? 2131100585 : 2131100584;
      ((ImageView) iconView).setColorFilter(ContextCompat.getColor(context, colorRes));
      ((NetworkHolder) holder).titleView.setTextColor(ContextCompat.getColor(context, colorRes));
      ((NetworkHolder) holder).actionView.setAccessibilityDelegate(new CheckedStateDelegate(item));
   }
}
