/*
 * Binds one feedback category row. A tap on its text reports the stored category index to the
 * PositionClickListener.
 */
package unnamed;

import com.google.android.apps.wifisetup.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder for a category in the feedback activity.
public final class FeedbackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView textView;
    /**
     * Category index that the adapter sets on each bind.
     */
    public int position;
    private final PositionClickListener listener;


    public FeedbackViewHolder(PositionClickListener listener, View view) {
        super(view);
        this.textView = view.findViewById(R.id.text_view);
        this.listener = listener;
        textView.setOnClickListener(this);
    }


    @Override
    public final void onClick(View view) {
        listener.onPositionClicked(position);
    }
}
