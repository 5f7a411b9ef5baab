/*
 * Forwards the keyboard's next action from a text field to ScanQrFragment.onNextAction.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.apps.wifisetup.app.qr.ScanQrFragment;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final ScanQrFragment fragment;

    public EditorDoneListener(ScanQrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (i != 5) {
            // Returning false leaves other actions to the field's default handling; returning true
            // marks the next action as consumed.
            return false;
        }
        this.fragment.onNextAction();
        return true;
    }
}
