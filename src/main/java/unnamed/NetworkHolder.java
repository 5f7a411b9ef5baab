/*
 * Caches three child views of a list row (icon, action and title) so binding code need not search
 * the row again. Each constructor reads a different set of view ids and is picked only by its
 * extra array parameters, which are otherwise unused.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class NetworkHolder extends RecyclerView.ViewHolder {
   public final View iconView;
   public final View actionView;
   public final TextView titleView;

   public NetworkHolder(View itemView, byte[] unused1, byte[] unused2) {
      super(itemView);
      this.titleView = itemView.findViewById(2131362834);
      this.iconView = (TextView) itemView.findViewById(2131362083);
      this.actionView = (ImageButton) itemView.findViewById(2131362080);
   }

   public NetworkHolder(View itemView, byte[] unused) {
      super(itemView);
      this.iconView = (ImageView) itemView.findViewById(2131362328);
      this.titleView = itemView.findViewById(2131362817);
      this.actionView = itemView.findViewById(2131362039);
   }

   public NetworkHolder(View itemView) {
      super(itemView);
      // In this overload the icon slot takes the same view id that the byte[] overload stores as
      // its action view.
      this.iconView = itemView.findViewById(2131362039);
      this.actionView = (ImageView) itemView.findViewById(2131362916);
      this.titleView = itemView.findViewById(2131362817);
   }
}
