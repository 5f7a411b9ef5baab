/*
 * Binder interface returning a list of notification actions and an int array of action indices.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public abstract interface NotificationActionsProvider extends IInterface {
	public abstract int[] getActionIndices();
	
	public abstract List getNotificationActions();
}
