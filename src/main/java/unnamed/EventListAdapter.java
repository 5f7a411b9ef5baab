/*
 * RecyclerView adapter listing Bluetooth targets, with each row showing the name, the bond date as
 * a numeric date with year, and a forget button whose click listener receives the adapter and that
 * row's item. The items list is public and callers replace it directly, then call refresh so every
 * row is rebound.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

public final class EventListAdapter extends RecyclerView.Adapter {
  public List<BluetoothTarget> items = new ArrayList<BluetoothTarget>();
  public final PairedDeviceListListener listener;

  public EventListAdapter(PairedDeviceListListener listener) {
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    List<BluetoothTarget> items = this.items;
    // A null list counts as empty, so setting items to null shows no rows.
    if (items == null) {
      return 0;
    }
    return items.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.item_event, parent, false);
    return new EventViewHolder(view, null, null);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    EventViewHolder holder = (EventViewHolder) viewHolder;
    BluetoothTarget item = items.get(position);
    holder.titleView.setText(item.name);
    Context context = holder.titleView.getContext();
    // bondDate is a millisecond timestamp, which is what DateUtils.formatDateTime expects.
    CharSequence dateTime = DateUtils.formatDateTime(context, item.bondDate,
        DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    holder.timeView.setText(context.getString(R.string.hint_forgotten_device, dateTime));
    // nullToEmpty gives a nameless target an empty name in the description instead of the text
    // null.
    holder.actionButton.setContentDescription(context.getString(R.string.forget_device_button_description, Strings.nullToEmpty(item.name)));
    holder.actionButton.setOnClickListener(new ClickActionListener(this, item, 3));
  }

  /** Shows the items anew after the list was replaced. */
  public final void refresh() {
    notifyDataSetChanged();
  }
}
