/*
 * On each connectivity broadcast, checks the active network through the scanner's
 * ConnectivityManager, always resets its sockets, and restarts scanning when connected. Losing the
 * connection clears lastBssid, so NetworkInterfaceCallback later treats the next network as
 * changed and flushes pending endpoints.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

final class NetworkChangeReceiver extends BroadcastReceiver {
    final Closer scanner;

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean isConnected;
        boolean prevScanningState;
        NetworkInfo activeNetwork = NetworkChangeReceiver.this.scanner.connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnected();
        prevScanningState = NetworkChangeReceiver.this.scanner.scanning;
        if (!isConnected) {
            NetworkChangeReceiver.this.scanner.lastBssid = null;
        }
        NetworkChangeReceiver.this.scanner.resetSockets();
        if (isConnected) {
            NetworkChangeReceiver.this.scanner.startScanning();
            return;
        }
        if (!NetworkChangeReceiver.this.scanner.scanning) {
            NetworkChangeReceiver.this.scanner.stopScanning();
        }
    }

    public NetworkChangeReceiver(Closer ssdpScanner) {
        this.scanner = ssdpScanner;
    }
}
