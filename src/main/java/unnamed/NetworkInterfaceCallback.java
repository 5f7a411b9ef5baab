/*
 * Sets up SSDP scanning once the scanner's interface lookup completes. For a non-empty list it
 * opens one multicast socket per interface with a time-to-live of 2, starts one send thread plus
 * one receive thread per socket, and records them in scanner.threads. It then calls
 * flushPendingEndpoints on the callback target unless the Wi-Fi manager reports the same BSSID as
 * lastBssid. A null or empty list or a socket error goes to handleInterfaceError; a failed lookup
 * is only logged.
 */
package unnamed;

import android.net.wifi.WifiInfo;

import com.google.common.util.concurrent.FutureCallback;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.List;

final class NetworkInterfaceCallback implements FutureCallback {

    final Closer scanner;

    @Override
    public final void onSuccess(Object object) {
        List<NetworkInterface> networkInterfaceList = (List)object;
        if (networkInterfaceList != null) {
            for (NetworkInterface networkInterface : networkInterfaceList) {
                networkInterface.getDisplayName();
            }
        }
        if (networkInterfaceList != null && !networkInterfaceList.isEmpty()) {
            try {
                for(NetworkInterface networkInterface: networkInterfaceList) {
                    MulticastSocket multicastSocket = new MulticastSocket();
                    try {
                        multicastSocket.setNetworkInterface(networkInterface);
                        multicastSocket.setTimeToLive(2);
                    } catch (IOException e) {
                        // A socket that fails setup is closed here; the rethrow ends the loop, so
                        // later interfaces get no socket.
                        multicastSocket.close();
                        throw e;
                    }
                    scanner.sockets.add(multicastSocket);
                }
            } catch (IOException e) {
                scanner.handleInterfaceError();
                return;
            } finally {
                // Runs on both paths, so the pending task is cleared even when setup fails.
                scanner.pendingInterfaceTask = null;
            }
            // Flags are reset before the send thread starts, since it loops while stopped is
            // false.
            scanner.scanning = false;
            scanner.stopped = false;
            scanner.running.set(false);
            Thread thread = new SsdpSendThread(scanner);
            thread.setName("SsdpScanner send thread");
            thread.start();

            scanner.threads.add(thread);
            // For two sockets the names come out as SsdpScanner receive thread #1 of 2 and #2 of
            // 2.
            int socketCount = scanner.sockets.size();
            int threadNumber = 1;
            for(MulticastSocket socket: (List<MulticastSocket>) scanner.sockets) {
                thread= new Thread(new SsdpReceiveTask(scanner, socket));
                StringBuilder sb = new StringBuilder(54);
                sb.append("SsdpScanner receive thread #");
                sb.append(threadNumber);
                sb.append(" of ");
                sb.append(socketCount);
                thread.setName(sb.toString());
                thread.start();
                scanner.threads.add(thread);
                threadNumber++;
            }
            if (scanner.wifiManager != null) {
                String bssid;
                WifiInfo wifiInfo = scanner.wifiManager.getConnectionInfo();
                if(wifiInfo!=null){
                    bssid = wifiInfo.getBSSID();
                } else bssid = null;
                boolean bssidChanged;
                // A null previous BSSID, a null current one or a different one counts as changed;
                // only the same non-null value returns without flushing. lastBssid is overwritten
                // either way, null included.
                if (scanner.lastBssid != null) {
                    if (bssid == null || !scanner.lastBssid.equals(bssid)) {
                        bssidChanged = true;
                    } else {
                        bssidChanged = false;
                    }
                } else bssidChanged = true;
                scanner.lastBssid = bssid;
                if (!bssidChanged) {
                    return;
                }
            }
            if (scanner.callback != null) {
                ((EndpointScanner) scanner.callback.target).flushPendingEndpoints();
            }
        } else scanner.handleInterfaceError();
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log2.error(Closer.logger.getName(), "Failed to select a network interface during SSDP scanning.", '\u03e6', throwable);
    }

    public NetworkInterfaceCallback(Closer ssdpScanner) {
        this.scanner = ssdpScanner;
    }
}
