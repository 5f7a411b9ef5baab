package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Delegate to show purely informative elements as not clickable to accessibility services.
 */
public final class NonClickableAccessibilityDelegate extends View.AccessibilityDelegate {

    /**
     * Marks informative views as non-clickable for accessibility services.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // Set after super so it overrides whatever the default initialisation set.
        info.setClickable(false);
    }
}
