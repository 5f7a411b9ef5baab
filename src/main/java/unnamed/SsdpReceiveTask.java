/*
 * Runs on one receive thread per socket and hands that socket to the scanner's receive method,
 * which does the work on this thread.
 */
package unnamed;

import java.net.MulticastSocket;

final class SsdpReceiveTask implements Runnable {

    final Closer scanner;
    private final MulticastSocket socket;

    @Override
    public final void run() {
        this.scanner.receive(this.socket);
    }

    public SsdpReceiveTask(Closer ssdpScanner, MulticastSocket multicastSocket) {
        this.scanner = ssdpScanner;
        this.socket = multicastSocket;
    }

}
