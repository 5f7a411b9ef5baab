// Stand-in for the support library's list popup window (renamed members): only what TaskRunnable's support group uses.
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/** e: the list shown in the popup p; k: the most rows it grows to; q() clears the list's selection, s() shows the popup. */
public class DropdownPopup {
    public ListPopupView e;
    public int k = Integer.MAX_VALUE;
    public PopupWindow p;
    public View anchor;

    public void q() {
        if (e != null) {
            e.clearChoices();
            e.requestLayout();
        }
    }

    public void s() {
        if (p.isShowing()) {
            p.update();
        } else {
            p.showAsDropDown(anchor);
        }
    }
}
