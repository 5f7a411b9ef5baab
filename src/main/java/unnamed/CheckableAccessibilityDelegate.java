/*
 * Reports a toggle row to accessibility services as checkable, with its checked state taken from
 * the row's flip component.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class CheckableAccessibilityDelegate extends View.AccessibilityDelegate {
    final ToggleViewHolder holder;

    public CheckableAccessibilityDelegate(ToggleViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setCheckable(true);
        // The checked value is read each time the node info is built, so it follows the latest
        // bind or click.
        info.setChecked(holder.flipComponent.checked);
    }
}
