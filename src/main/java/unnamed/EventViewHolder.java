package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.R;

/** One row of EventListAdapter: the device's name, when it was forgotten, and its action button. */
final class EventViewHolder extends RecyclerView.ViewHolder {
    final TextView titleView;
    final TextView timeView;
    final ImageButton actionButton;

    public EventViewHolder(View view, byte[] unused1, byte[] unused2) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.timeView = (TextView) view.findViewById(R.id.subtitle);
        this.actionButton = (ImageButton) view.findViewById(R.id.action_button);
    }
}
