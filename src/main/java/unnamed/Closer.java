package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SSDP scanner: sends M-SEARCH requests for one search target on every usable network
 * interface and hands each answer's description URL, with its USN (unique service name), to
 * its callback. A connectivity receiver rebuilds the sockets when the network changes.
 */
public final class Closer {
    public static final Logger2 logger = Logger2.create("SsdpScanner");
    public static final Locale LOCALE = Locale.US;

    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final WifiManager wifiManager;
    public final String searchTarget;
    public final int maxWaitSeconds;
    public final long sendIntervalMillis;
    public final InetSocketAddress multicastAddress = PrefsStore.getSsdpAddress();
    private final ListeningExecutorService executor;
    public final List sockets = Collections.synchronizedList(new ArrayList());
    public final List threads = Collections.synchronizedList(new ArrayList());
    public final AtomicBoolean running = new AtomicBoolean(false);
    public CallbackAdapter callback;
    public NetworkChangeReceiver receiver;
    public ListenableFuture pendingInterfaceTask;
    public String lastBssid;
    /** Set while a stop was asked for, until the next scan starts. */
    public volatile boolean scanning;
    /** Tells the send and receive threads to end. */
    public volatile boolean stopped = true;

    public Closer(Context context, ListeningExecutorService executor, WifiManager wifiManager,
            String searchTarget, int maxWaitSeconds, int sendIntervalMillis) {
        this.context = context;
        this.executor = executor;
        this.wifiManager = wifiManager;
        this.searchTarget = searchTarget;
        this.maxWaitSeconds = maxWaitSeconds;
        this.sendIntervalMillis = sendIntervalMillis;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Listens for network changes and starts scanning. */
    public final void start() {
        if (receiver == null) {
            receiver = new NetworkChangeReceiver(this);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        startScanning();
    }

    /** Looks up the interfaces off the calling thread; the callback opens sockets and threads. */
    public final synchronized void startScanning() {
        if (pendingInterfaceTask != null || !threads.isEmpty()) {
            return;
        }
        ListenableFuture task = executor.submit(Closer::findInterfaces);
        pendingInterfaceTask = task;
        Futures.addCallback(task, new NetworkInterfaceCallback(this), executor);
    }

    /**
     * The up, multicast-capable, non-loopback interfaces that have an IPv4 address; only the
     * loopback interface when the SSDP address setting points at loopback.
     */
    static List findInterfaces() throws IOException {
        boolean loopback = PrefsStore.getSsdpAddress().getAddress().isLoopbackAddress();
        List result = new ArrayList();
        Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
        if (interfaces == null) {
            return result;
        }
        for (Object item : Collections.list(interfaces)) {
            NetworkInterface networkInterface = (NetworkInterface) item;
            if (!networkInterface.isUp() || networkInterface.isLoopback() != loopback || !(loopback || networkInterface.supportsMulticast())) {
                continue;
            }
            for (Object address : Collections.list(networkInterface.getInetAddresses())) {
                if (address instanceof Inet4Address) {
                    result.add(networkInterface);
                    break;
                }
            }
        }
        return result;
    }

    /** Ends the threads and closes the sockets; a later startScanning opens new ones. */
    public final synchronized void resetSockets() {
        stopped = true;
        if (pendingInterfaceTask != null) {
            pendingInterfaceTask.cancel(true);
            pendingInterfaceTask = null;
        }
        synchronized (sockets) {
            for (Object socket : sockets) {
                ((MulticastSocket) socket).close();
            }
            sockets.clear();
        }
        synchronized (threads) {
            for (Object thread : threads) {
                ((Thread) thread).interrupt();
            }
            threads.clear();
        }
        running.set(false);
    }

    public final void stopScanning() {
        scanning = true;
        resetSockets();
    }

    public final void close() {
        stopScanning();
    }

    /** The interfaces could not be used: nothing is scanned until the network changes. */
    public final void handleInterfaceError() {
        Log2.log(logger.atWarning(), "No network interface usable for SSDP scanning.", 1);
        resetSockets();
    }

    /** The receive loop of one socket: each answer for the search target goes to the callback. */
    public final void receive(MulticastSocket socket) {
        byte[] buffer = new byte[4096];
        while (!stopped) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                // Closing the socket ends the loop; any other error stops this socket only.
                return;
            }
            String response = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
            String location = null;
            String target = null;
            String usn = null;
            for (String line : response.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon <= 0) {
                    continue;
                }
                String name = line.substring(0, colon).trim().toUpperCase(LOCALE);
                String value = line.substring(colon + 1).trim();
                if (name.equals("LOCATION")) {
                    location = value;
                } else if (name.equals("ST")) {
                    target = value;
                } else if (name.equals("USN")) {
                    usn = value;
                }
            }
            if (location == null || usn == null || (target != null && !target.equals(searchTarget))) {
                continue;
            }
            CallbackAdapter callback = this.callback;
            if (callback != null) {
                ((EndpointScanner) callback.target).handleResult(new ColorProfile(location, usn));
            }
        }
    }
}
