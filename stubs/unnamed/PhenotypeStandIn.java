// Stand-in for Play services' Phenotype flag service (closed host code): it keeps flag values per config package, set on this machine, never from a server.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flag values Play services would hold for the app, by config package and flag name. A test
 * sets them with set(), which, as Play services does, broadcasts
 * com.google.android.gms.phenotype.UPDATE for the package. The app reads them only where Play
 * services is installed (PlayServicesAvailability); elsewhere each flag keeps its default.
 */
public final class PhenotypeStandIn {
    private static final Map<String, Map<String, Object>> values = new ConcurrentHashMap<>();
    /** The config packages the app registered (ResultCallback5 kind 13, through PhenotypeClient). */
    public static final Set<String> registered = ConcurrentHashMap.newKeySet();

    /**
     * The service's binder (PhenotypeService). Call 1 registers a config package: the callback
     * binder, the package, its version, its log sources and a server token; the callback gets
     * call 1 with the status.
     */
    public static final IBinder SERVICE = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return false;
            }
            data.enforceInterface(PhenotypeService.DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            String packageName = data.readString();
            data.readInt();
            data.createStringArray();
            data.createByteArray();
            registered.add(packageName);
            Parcel answer = Parcel.obtain();
            try {
                answer.writeInterfaceToken(CallbackHolder2.DESCRIPTOR);
                answer.writeInt(1);
                Status.RESULT_SUCCESS.writeToParcel(answer, 0);
                callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
            } finally {
                answer.recycle();
            }
            return true;
        }
    };

    private PhenotypeStandIn() {
    }

    public static void set(Context context, String packageName, String name, Object value) {
        values.computeIfAbsent(packageName, p -> new ConcurrentHashMap<>()).put(name, value);
        if (context != null) {
            context.sendBroadcast(new Intent("com.google.android.gms.phenotype.UPDATE").putExtra(PhenotypeUpdateReceiver.EXTRA_PACKAGE_NAME, packageName));
        }
    }

    /** The package's values as the app reads them; none without Play services. */
    public static Map<String, Object> flags(String packageName) {
        if (!PlayServicesAvailability.isInstalled()) {
            return Collections.emptyMap();
        }
        return new HashMap<>(values.getOrDefault(packageName, Collections.emptyMap()));
    }

    public static void clear() {
        values.clear();
        registered.clear();
    }
}
