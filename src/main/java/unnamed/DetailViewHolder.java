/*
 * Looks up the views of a header row once, so binding can reach the title, subtitle, action
 * button, divider and footer container as fields.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.view.View;
import android.widget.TextView;

final class DetailViewHolder extends RecyclerItemHolder {
    final TextView actionView;
    final TextView titleView;
    final TextView subtitleView;
    final View dividerView;
    final View footerView;

    public DetailViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        actionView = view.findViewById(R.id.action_button);
        dividerView = view.findViewById(R.id.secondary_divider);
        TextView textView = view.findViewById(R.id.footer);
        footerView = view.findViewById(R.id.footer_container);
    }
}
