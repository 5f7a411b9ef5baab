// Stand-in for the Phenotype flag library of Play services (closed host code) under PhenotypeFlag: only the members called.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives Play services' com.google.android.gms.phenotype.UPDATE broadcast (extra
 * com.google.android.gms.phenotype.PACKAGE_NAME) and tells the sessions of that config package.
 */
public final class PhenotypeUpdateReceiver extends BroadcastReceiver {
    public static final String EXTRA_PACKAGE_NAME = "com.google.android.gms.phenotype.PACKAGE_NAME";
    public static final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public static final Object lock = new Object();
    public static volatile boolean registered;

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        for (Object entry : listeners.entrySet()) {
            FlagKey key = (FlagKey) ((Map.Entry) entry).getKey();
            if (packageName == null || packageName.equals(key.packageName)) {
                ((SessionHolder) ((Map.Entry) entry).getValue()).onUpdate();
            }
        }
    }
}
