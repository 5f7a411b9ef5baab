/*
 * Accessibility delegate that makes a CastSeekBar present itself to accessibility services as a
 * standard SeekBar. Events carry the bar's item count and current index, node info offers scroll
 * forward and backward only while the view is enabled, and action handling lets the base delegate
 * try first.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class CastSeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
    final CastSeekBar seekBar;

    public CastSeekBarAccessibilityDelegate (CastSeekBar castSeekBar) {
        this.seekBar = castSeekBar;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        CastSeekBar castSeekBar = this.seekBar;
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Reporting SeekBar's class name lets accessibility services apply their usual seek bar
        // handling to this custom view.
        accessibilityEvent.setClassName(SeekBar.class.getName());
        accessibilityEvent.setItemCount(castSeekBar.a.b);
        // The current item index is the current progress.
        accessibilityEvent.setCurrentItemIndex(castSeekBar.a());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(SeekBar.class.getName());
        if (view.isEnabled()) {
            accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        CastSeekBar castSeekBar = this.seekBar;
        // A disabled view refuses every action, matching the node info, which lists the scroll
        // actions only while enabled.
        if (!view.isEnabled()) {
            return false;
        }
        // Actions the base delegate handles return true; everything else, including both scroll
        // actions, ends by returning false.
        if (super.performAccessibilityAction(view, action, bundle)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                int itemCount = castSeekBar.a.b;
                castSeekBar.a();
                boolean flag = castSeekBar.a.f;
                break;
        }
        return false;
    }
}
