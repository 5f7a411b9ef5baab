/*
 * Turns any dialog button press into a call to the host activity's handleAction, using the action
 * code and extras fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
	@Override
    public final void onClick(final DialogInterface dialog, final int which) {
		// The pressed button is ignored, the error reason is always GENERAL and the last two
		// arguments are null.
		this.activity.handleAction(this.action, this.extras, SetupError.GENERAL, null, null);
	}
	
	public final int action;
	public final android.os.Bundle extras;
	public final SetupHostActivity activity;
	
	public ActivityDialogClickListener(final SetupHostActivity setupHost, final int action, final Bundle extras) {
		this.activity = setupHost;
		this.action = action;
		this.extras = extras;
	}
}
