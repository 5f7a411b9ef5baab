package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Used for cross-process communication with the Clearcut service.
 */
public final class ClearcutLoggerServiceProxy extends ProxyBase implements IInterface {
	/**
	 * Calls go to the remote binder under the service interface descriptor.
	 */
	public ClearcutLoggerServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.clearcut.internal.IClearcutLoggerService");
	}
}
