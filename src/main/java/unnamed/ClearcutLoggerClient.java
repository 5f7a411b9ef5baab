/*
 * Configures a ServiceClient for the Clearcut logger service. It supplies the start action, the
 * interface descriptor, the required features and a minimum version number to the base class. It
 * also turns the binder returned by the service into a ClearcutLoggerServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class ClearcutLoggerClient extends ServiceClient {
	public ClearcutLoggerClient(Context context, 
			Looper looper, 
			ClientConfig settings, 
			ConnectionListener callbacks, 
			ConnectionFailedListener failedListener) {
		super(context, looper, 40, settings, callbacks, failedListener);
	}
	
	@Override
	protected final String getStartServiceAction() {
		return "com.google.android.gms.clearcut.service.START";
	}
	
	@Override
	public final Feature[] getFeatures() {
		return ClearcutFeatureHolder.FEATURES;
	}
	
	@Override
	protected final IInterface asInterface(IBinder binder) {
		ClearcutLoggerServiceProxy proxy;
		// A null binder gives a null interface. A local object that is already a
		// ClearcutLoggerServiceProxy is reused as is, and any other binder is wrapped in a new
		// proxy.
		if(binder == null) {
			proxy = null;
		} else {
			IInterface iface = binder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
			proxy = iface instanceof ClearcutLoggerServiceProxy ? (ClearcutLoggerServiceProxy) iface : new ClearcutLoggerServiceProxy(binder);
		}
		return proxy;
	}
	
	@Override
	protected final String getServiceInterfaceDescriptor() {
		return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
	}
	
	@Override
	public final int getMinApkVersion() {
		return 11925000;
	}
}
