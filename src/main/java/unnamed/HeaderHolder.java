/*
 * Holds a list header row: looks up a title and a summary text view once at construction and hides
 * a third child view (visibility 8 is GONE).
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class HeaderHolder extends RecyclerView.ViewHolder {
   final TextView titleView;
   final TextView summaryView;

   public HeaderHolder(View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(2131362838);
      this.summaryView = itemView.findViewById(2131361931);
      itemView.findViewById(2131362152).setVisibility(8);
   }
}
