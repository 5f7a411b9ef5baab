package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that is only its view; rows with their own views to bind extend it. */
public class RecyclerItemHolder extends RecyclerView.ViewHolder {
    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }
}
