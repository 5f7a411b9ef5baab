/*
 * Sends an SSDP M-SEARCH request, with MX from maxWaitSeconds and ST from searchTarget, from each
 * scanner socket in turn to scanner.multicastAddress, sleeping sendIntervalMillis after each send,
 * until stopped is set. An IOException ends the thread and calls stopScanning unless already
 * stopped.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.MulticastSocket;
import java.util.List;

final class SsdpSendThread extends Thread {

    final Closer scanner;

    @Override
    public final void run() {
        Closer ssdpScanner = this.scanner;
        DatagramPacket datagramPacket;
        byte[] bytes = String.format(Closer.LOCALE, "M-SEARCH * HTTP/1.1\r\nHOST: %s:%d\r\nMAN: \"ssdp:discover\"\r\nMX: %d\r\nST: %s\r\n\r\n", new Object[]{"239.255.255.250", 1900, ssdpScanner.maxWaitSeconds, ssdpScanner.searchTarget}).getBytes();
        try {
            datagramPacket = new DatagramPacket(bytes, bytes.length, scanner.multicastAddress);
            // stopped is read only between full passes; an interrupted sleep ends the pass when
            // stopped is set and otherwise sending goes on. With three sockets and 1,000 ms a pass
            // takes about 3 s.
            while (!scanner.stopped) {
                for(MulticastSocket multicastSocket: (List<MulticastSocket>) this.scanner.sockets) {
                    multicastSocket.send(datagramPacket);
                    try {
                        Thread.sleep(scanner.sendIntervalMillis);
                    } catch (InterruptedException ignored) {
                        if(scanner.stopped){
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (!scanner.stopped) {
                scanner.stopScanning();
            }
        }
    }

    public SsdpSendThread(Closer ssdpScanner) {
        this.scanner = ssdpScanner;
    }
}
