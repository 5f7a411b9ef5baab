/*
 * Client-side binder proxy that reads notification actions and action indices from a remote
 * provider, using transaction codes 3 and 4 respectively.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.cast.framework.media.NotificationAction;

import java.util.List;

public final class NotificationActionsProxy extends ProxyBase
		implements
		NotificationActionsProvider {
	public NotificationActionsProxy(IBinder binder) {
		super(binder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
	}

	@Override
	public final List getNotificationActions() { 
		Parcel localParcel = a();
		localParcel = b(3, localParcel);
		List<NotificationAction> localList = localParcel
				.createTypedArrayList(NotificationAction.CREATOR);
		// The reply is recycled only after the list is read out of it.
		localParcel.recycle();
		return localList;
	}

	@Override
	public final int[] getActionIndices() {
		Parcel localParcel = a();
		localParcel = b(4, localParcel);
		int[] actionIndices = localParcel.createIntArray();
		localParcel.recycle();
		return actionIndices;
	}
}
