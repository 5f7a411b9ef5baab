/*
 * Calls the host activity's handleAction with a fixed action code and extras when run, always
 * reporting SetupError.GENERAL and passing null for the last two arguments.
 */
package unnamed;

import android.os.Bundle;

	public final class DialogActionRunnable implements Runnable {
		@Override
		public final void run() {
			// Same forwarding as ActivityDialogClickListener, usable wherever a Runnable is
			// expected.
			this.activity.handleAction(this.action, this.extras, SetupError.GENERAL, null, null);
		}
		
		public final int action;
		public final android.os.Bundle extras;
		public final SetupHostActivity activity;
		
		public DialogActionRunnable(final SetupHostActivity setupHost, final int action, final Bundle extras) {
			this.activity = setupHost;
			this.action = action;
			this.extras = extras;
		}
	}
