/*
 * Handles the confirmation dialog broadcast: action 1 clears the error and retries setup, action 2
 * does nothing, and any other code is logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

final class DismissActionReceiver extends BroadcastReceiver {

	final SetupHostActivity activity;

	public DismissActionReceiver(SetupHostActivity setupHost) {
		this.activity = setupHost;
	}

	@Override
	public final void onReceive(final Context p1, final android.content.Intent intent) {
		final int intExtra = intent.getIntExtra("tapped-action-key", -1);
		switch (intExtra) {
			case 1: {
				this.activity.clearError();
				this.activity.retrySetup();
				break;
			}
			case 2: {
				break;
			}
			default: {
				final Object log2 = SetupHostActivity.logger.warning();
				((LogBuilder)((LogBuilder)(log2)).withId(451)).log("Unrecognized dialog action was encountered: %d", intExtra);
				break;
			}
		}

		// Cleanup runs for every code, including -1 for a missing extra, and resets
		// confirmDialogShowing.
		this.activity.onDialogClosed();
		this.activity.confirmDialogShowing = false;
	}
}
