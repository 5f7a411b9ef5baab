/*
 * Receives Clearcut logger results over Binder. dispatchTransaction decodes the arguments for each
 * transaction code and routes code 1 to onLogResult and code 8 to onStatusResult. Both callbacks
 * throw in this class, so a subclass must override any it expects to receive. Every other known
 * code ends in UnsupportedOperationException.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class ClearcutLoggerCallbacks extends BinderStub implements IInterface {
	public ClearcutLoggerCallbacks() {
		super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
	}
	
	@Override
	protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel1) {
		// Codes 2 to 7 still read all their arguments and call enforceNoData before throwing
		// UnsupportedOperationException. A code outside 1 to 8 returns false without reading the
		// parcel.
		switch(i) {
		default:
			return false;
		case 1:
			Status status = (Status)ParcelWriter.readParcelable(parcel, Status.CREATOR);
			ParcelWriter.enforceNoData(parcel);
			onLogResult(status);
			break;
		case 2:
			status = (Status)ParcelWriter.readParcelable(parcel, Status.CREATOR);
			ParcelWriter.enforceNoData(parcel);
			throw new UnsupportedOperationException();
		
		case 3:
			status = (Status)ParcelWriter.readParcelable(parcel, Status.CREATOR);
			long l = parcel.readLong();
			ParcelWriter.enforceNoData(parcel);
			throw new UnsupportedOperationException();
		
		case 4:
			status = (Status)ParcelWriter.readParcelable(parcel, Status.CREATOR);
			ParcelWriter.enforceNoData(parcel);
			throw new UnsupportedOperationException();
		
		case 5:
			status = (Status)ParcelWriter.readParcelable(parcel, Status.CREATOR);
			l = parcel.readLong();
			ParcelWriter.enforceNoData(parcel);
			throw new UnsupportedOperationException();
		
		case 6:
			status = (Status)ParcelWriter.readParcelable(parcel, Status.CREATOR);
			LogEventParcelable[] events = (LogEventParcelable[])parcel.createTypedArray(LogEventParcelable.CREATOR);
			ParcelWriter.enforceNoData(parcel);
			throw new UnsupportedOperationException();
		
		case 7:
			DataHolder datahold = (DataHolder)ParcelWriter.readParcelable(parcel, DataHolder.CREATOR);
			ParcelWriter.enforceNoData(parcel);
			throw new UnsupportedOperationException();
		
		case 8:
			status = (Status)ParcelWriter.readParcelable(parcel, Status.CREATOR);
			ParcelWriter.enforceNoData(parcel);
			onStatusResult(status);
			break;
		}
		// True is returned only for codes 1 and 8, after their callback returns without throwing.
		return true;
	}
	
	/**
	 * Reached for code 8; throws unless a subclass overrides it.
	 */
	public void onStatusResult(Status status) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Reached for code 1; throws unless a subclass overrides it.
	 */
	public void onLogResult(Status status) {
		throw new UnsupportedOperationException();
	}
}
