/*
 * Listens for adapter state broadcasts and writes whether Bluetooth is on into the holder's cached
 * live value.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    final LocationReceiverHolder manager;

    public BluetoothStateReceiver(LocationReceiverHolder locationReceiverHolder) {
        this.manager = locationReceiverHolder;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        // A missing extra falls back to 10. The value is then compared with 12, so only an
        // incoming 12 sets true and anything else sets false.
        int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10);
        this.manager.getCachedValue().setValue(intExtra == 12);
    }
}
