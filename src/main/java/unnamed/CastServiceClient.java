/*
 * Service client for the Cast device controller. It binds with a fixed start action, wraps the
 * binder using the same descriptor it reports, and requires every feature in
 * CastFeatures.ALL_FEATURES.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class CastServiceClient extends ServiceClient
{
	public CastServiceClient(Context context, Looper looper, ClientSettings Settings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
	{
		super(context, looper, 161, Settings, connectionCallbacks, connectionFailedListener);
	}

	@Override
	public final IInterface asInterface(IBinder iBinder)
	{
		if (iBinder == null) {
			return null;
		}
		// In the same process the binder returns its local CastServiceStub, which is reused;
		// otherwise a new stub wraps the remote binder. A null binder gives null.
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
		return queryLocalInterface instanceof CastServiceStub ? (CastServiceStub) queryLocalInterface : new CastServiceStub(iBinder);
	}

	@Override
	public final boolean isServiceEnabled()
	{
		return true;
	}

	@Override
	public final int getMinApkVersion()
	{
		return 12451000;
	}

	@Override
	protected final String getServiceDescriptor()
	{
		// Must match the descriptor string queried in asInterface.
		return "com.google.android.gms.cast.internal.ICastService";
	}

	@Override
	protected final String getStartServiceAction()
	{
		return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
	}

	@Override
	public final Feature[] getRequiredFeatures()
	{
		return CastFeatures.ALL_FEATURES;
	}
}
