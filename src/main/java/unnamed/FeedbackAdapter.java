/*
 * Lists a header row followed by one row per activity category. Position 0 is always the header,
 * view type 0; each later position p shows category p−1 in a FeedbackViewHolder. The activity is
 * passed to each holder as its click listener, and the holder receives the category index.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.wifisetup.app.feedback.FeedbackActivity;

// RecyclerView adapter for the categories for the feedback activity.
public final class FeedbackAdapter extends RecyclerView.Adapter {
    final FeedbackActivity activity;

    public FeedbackAdapter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // One more than the category count for the header, so an empty list still shows the
        // header.
        return activity.categories.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the header, and onBindViewHolder binds nothing for it.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(2131558511, parent, false)) {};
        }
        return new FeedbackViewHolder(this.activity, activity.getLayoutInflater().inflate(2131558512, parent, false));
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) viewHolder;
            // Shifts by one because the header occupies position 0.
            DeviceTarget target = (DeviceTarget) activity.categories.get(position - 1);
            feedbackViewHolder.textView.setText(target.titleResId);
            // Stores the category index, not the adapter position, and onClick reports this index.
            feedbackViewHolder.position = feedbackViewHolder.getBindingAdapterPosition() - 1;
        }
    }
}
