package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The GATT connection to one device's setup service, with a queue of requests run one at a time.
 * A request waits in requestQueue until it is started; reads and writes then wait in
 * inFlightRequests for their callback. A request that cannot be done is failed by running it
 * (each GattTask's run() is its failure path).
 */
public final class BleConnection {
    public static final Logger2 LOGGER = Logger2.forName("drp");
    /** Time allowed for connecting and finding the setup service before one retry. */
    private static final long CONNECT_TIMEOUT_MS = 10000L;

    private final Context context;
    private final BluetoothDevice device;
    public final SetupExtension setupExtension;
    private final ScriptEnvironment eventLogger;
    private final BootstrapEventLogger eventFactory;
    /** Told when the setup service cannot be reached; may be null. */
    public final ServiceDiscoverer discoverer;

    public BluetoothGatt gatt;
    public BluetoothGattService service;
    public final ArrayDeque requestQueue = new ArrayDeque();
    public final ArrayDeque inFlightRequests = new ArrayDeque();
    /** Listeners told each time the connection comes up or goes down. */
    public final List listeners = new CopyOnWriteArrayList();
    public int timeoutCount;
    public int retryCount;
    /** How many setup sessions share this connection. */
    public int refCount;
    public boolean connected;
    public boolean closed;
    private int mtu = 23;
    private final Runnable connectTimeout = new TaskRunnable2(this, 11);

    public BleConnection(Context context, BluetoothDevice device, SetupExtension setupExtension, ScriptEnvironment eventLogger,
            BootstrapEventLogger eventFactory, ServiceDiscoverer discoverer, byte[] unused1, byte[] unused2, byte[] unused3) {
        this.context = context;
        this.device = device;
        this.setupExtension = setupExtension;
        this.eventLogger = eventLogger;
        this.eventFactory = eventFactory;
        this.discoverer = discoverer;
    }

    /**
     * A queue the GATT callbacks read from must hold the request they answer.
     */
    public static void checkQueue(Queue queue) {
        if (queue.isEmpty()) {
            throw new IllegalStateException("GATT callback without a pending request");
        }
    }

    /**
     * Connects, first finding the setup service; requests queued meanwhile run once it is found.
     */
    public final void connect() {
        if (closed) {
            return;
        }
        requestQueue.addFirst(new DiscoverServicesTask(new ServiceDiscoveryCallback(this, 0)));
        gatt = device.connectGatt(context, false, new DeviceGattCallback(this), BluetoothDevice.TRANSPORT_LE);
        Scheduler.removeCallbacks(connectTimeout);
        Scheduler.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
    }

    public final void closeGatt() {
        BluetoothGatt current = gatt;
        gatt = null;
        service = null;
        connected = false;
        if (current != null) {
            current.close();
        }
    }

    /**
     * Closes the connection for good; every request not yet done is failed.
     */
    public final void disconnect() {
        closed = true;
        Scheduler.removeCallbacks(connectTimeout);
        closeGatt();
        failAll();
    }

    /**
     * Connecting took too long: starts over with a fresh GATT connection.
     */
    public final void retry() {
        LOGGER.atWarning().log("Connecting to the setup service timed out, retrying");
        requestQueue.removeIf(task -> task instanceof DiscoverServicesTask);
        closeGatt();
        connect();
    }

    /**
     * Connecting failed too often: the setup service is reported unreachable and the connection
     * closed.
     */
    public final void giveUp() {
        LOGGER.atSevere().log("Could not connect to the setup service");
        new ServiceDiscoveryCallback(this, 0).onFailure();
    }

    private void failAll() {
        while (!inFlightRequests.isEmpty()) {
            ((GattTask) inFlightRequests.poll()).run();
        }
        while (!requestQueue.isEmpty()) {
            ((GattTask) requestQueue.poll()).run();
        }
    }

    public final void failRequest(GattTask request) {
        request.run();
        processNextRequest();
    }

    public final void enqueueRequest(GattTask request) {
        submit(request);
    }

    public final void enqueueTask(GattTask request) {
        submit(request);
    }

    /**
     * Queues a request. It starts at once when the connection is up and idle; without a
     * connection one is made first.
     */
    public final void submit(GattTask request) {
        if (closed) {
            request.run();
            return;
        }
        requestQueue.add(request);
        if (gatt == null) {
            connect();
            return;
        }
        if (connected && inFlightRequests.isEmpty() && requestQueue.size() == 1) {
            processNextRequest();
        }
    }

    /**
     * Starts the request at the head of the queue, unless one is still waiting for its callback.
     */
    public final void processNextRequest() {
        if (connected) {
            // The setup service was found, so the connect timeout no longer applies.
            Scheduler.removeCallbacks(connectTimeout);
            timeoutCount = 0;
        }
        if (!inFlightRequests.isEmpty() || requestQueue.isEmpty() || gatt == null) {
            return;
        }
        GattTask request = (GattTask) requestQueue.peek();
        if (request instanceof DiscoverServicesTask) {
            if (!gatt.discoverServices()) {
                requestQueue.poll();
                failRequest(request);
            }
            return;
        }
        if (service == null) {
            // Only discovery may run before the service is found.
            return;
        }
        if (request instanceof MtuChangeTask) {
            if (!gatt.requestMtu(((MtuChangeTask) request).mtu)) {
                requestQueue.poll();
                failRequest(request);
            }
            return;
        }
        requestQueue.poll();
        boolean started = false;
        if (request instanceof BlobReadRequest) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(((BlobReadRequest) request).uuid);
            inFlightRequests.add(request);
            started = characteristic != null && gatt.readCharacteristic(characteristic);
        } else if (request instanceof BlobWriteRequest) {
            BlobWriteRequest write = (BlobWriteRequest) request;
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(write.uuid);
            inFlightRequests.add(request);
            if (characteristic != null) {
                characteristic.setValue(write.data);
                started = gatt.writeCharacteristic(characteristic);
            }
        }
        if (!started) {
            inFlightRequests.remove(request);
            failRequest(request);
        }
    }

    /**
     * Tells each listener (a Runnable) that the connection came up or went down; connected says
     * which.
     */
    public final void notifyListeners() {
        for (Object listener : listeners) {
            ((Runnable) listener).run();
        }
    }

    /**
     * The MTU the connection now uses.
     */
    public final void onMtuReady(int mtu) {
        this.mtu = mtu;
    }

    public final int negotiatedMtu() {
        return mtu;
    }
}
