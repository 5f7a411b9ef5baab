/*
 * Reports a view to accessibility services as a checkable control whose checked state is the
 * helper's suppressNextToggle flag, read afresh each time node info is built.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class CheckedStateDelegate extends View.AccessibilityDelegate {
   final CompoundButtonHelper helper;

   public CheckedStateDelegate(CompoundButtonHelper helper) {
      super();
      this.helper = helper;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      info.setCheckable(true);
      info.setChecked(this.helper.suppressNextToggle);
   }
}
