// Stand-in for the support library's drop-down list view (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** b: the pending hover update (TaskRunnable kind 8), cleared when it has run. */
public class ListPopupView extends ListView {
    public Runnable b;

    public ListPopupView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
