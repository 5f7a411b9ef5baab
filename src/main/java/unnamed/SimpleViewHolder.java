/*
 * Holds one content view for simple rows: the byte[] constructor finds the message text view, and
 * the other finds the horizontal_guideline view.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;
import android.view.View;
import android.widget.TextView;

final class SimpleViewHolder extends RecyclerItemHolder {
    final View contentView;

    public SimpleViewHolder(View view, byte[] placeholder) {
        super(view);
        contentView = (TextView) view.findViewById(R.id.message);
    }

    public SimpleViewHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.horizontal_guideline);
    }
}
