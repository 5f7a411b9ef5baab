/*
 * Holds the views of one toggle row and ties its CheckableFlipComponent to the owning adapter. The
 * adapter becomes the component's listener, and flipEnabled takes the adapter's dataChanged value
 * as it stands when the holder is built, so later changes to that flag do not reach this holder.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.view.View;
import android.widget.TextView;

import com.google.android.apps.wifisetup.app.widget.checkableflip.CheckableFlipComponent;

public final class ToggleViewHolder extends RecyclerItemHolder {
    public final CheckableFlipComponent flipComponent;
    public final TextView subtitleView;
    public final View container;
    public final TextView titleView;

    public ToggleViewHolder(ToggleListAdapter adapter, View view) {
        super(view);
        container = view.findViewById(R.id.item_container);
        titleView = view.findViewById(R.id.item_title);
        subtitleView = view.findViewById(R.id.item_subtitle);
        // setLines(1) makes each text view exactly one line tall, whatever the text length.
        titleView.setLines(1);
        subtitleView.setLines(1);
        flipComponent = view.findViewById(R.id.checkable_container);
        CheckableFlipComponent checkableFlipComponent = flipComponent;
        checkableFlipComponent.listener = adapter;
        checkableFlipComponent.flipEnabled = adapter.dataChanged;
    }
}
