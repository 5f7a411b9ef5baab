package unnamed;

import android.os.Bundle;

/**
 * Implemented by a host activity to receive the tapped action of an {@link ActionDialogFragment}.
 */
public interface OnActionResultListener {
    
    /**
     * Called with the tapped actionId and the dialog's extras; the bundle may be null.
     */
    void onActionResult(int actionId, Bundle bundle);
}
