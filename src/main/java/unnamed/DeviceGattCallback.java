/*
 * Receives Android GATT events for one BleConnection and drives its request pipeline. Each
 * completed read, write, MTU change or service discovery removes the matching request from a
 * queue, reports the outcome and calls processNextRequest so the next queued request starts. Reads
 * and writes are matched against inFlightRequests, while MTU and discovery results come from
 * requestQueue. A timeoutCount shared with the connection caps both retried GATT failures and
 * reconnects at 5. Link drops on the current BluetoothGatt trigger a reconnect with a cleared
 * queue, and events from any other BluetoothGatt are ignored.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Objects;

final class DeviceGattCallback extends BluetoothGattCallback
{
    final BleConnection connection;

    public DeviceGattCallback(BleConnection bleConnection) {
        super();
        this.connection = bleConnection;
    }

    @Override
    public final void onCharacteristicChanged(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // Notifications are not queued requests, so nothing is polled or advanced here.
        BlobUtils.describe(bluetoothGattCharacteristic.getUuid());
    }

    @Override
    public final void onCharacteristicRead(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic, final int n) {
        // A non-zero status is a GATT failure; 0 is BluetoothGatt.GATT_SUCCESS.
        if (n != 0) {
            ((LogBuilder)((LogBuilder)BleConnection.LOGGER.newEntry()).withSiteId(802)).log("read(%s): failed %d, Timeout count: %d", BlobUtils.describe(bluetoothGattCharacteristic.getUuid()), n, this.connection.timeoutCount);
            // The request is only failed once the retry budget is used up
            if (this.connection.timeoutCount >= 5) {
                final GattTask failedRequest = (GattTask)this.connection.inFlightRequests.poll();
                Objects.requireNonNull(failedRequest);
                this.connection.failRequest(failedRequest);
            }
            // Below the limit the request stays at the head of inFlightRequests and no next
            // request starts, so this callback alone does not advance the pipeline.
            return;
        }
        // The head of inFlightRequests must be the read that just finished; an empty queue throws
        // NullPointerException at the check below, and a non-read request fails the cast.
        final GattTask request = (GattTask)this.connection.inFlightRequests.poll();
        Objects.requireNonNull(request);
        BlobUtils.describe(bluetoothGattCharacteristic.getUuid());
        final BlobReadRequest blobReadRequest = (BlobReadRequest)request;
        final byte[] value = bluetoothGattCharacteristic.getValue();
        blobReadRequest.callback.onRead(value);
        // Advancing only after the result is delivered keeps requests strictly one at a time.
        this.connection.processNextRequest();
    }

    @Override
    public final void onCharacteristicWrite(final BluetoothGatt bluetoothGatt, final BluetoothGattCharacteristic bluetoothGattCharacteristic, final int n) {
        if (n != 0) {
            ((LogBuilder)((LogBuilder)BleConnection.LOGGER.newEntry()).withSiteId(804)).log("write(%s): failed %d, Timeout count: %d", BlobUtils.describe(bluetoothGattCharacteristic.getUuid()), n, this.connection.timeoutCount);
            // The request is only failed once the retry budget is used up
            if (this.connection.timeoutCount >= 5) {
                final GattTask failedRequest = (GattTask)this.connection.inFlightRequests.poll();
                Objects.requireNonNull(failedRequest);
                this.connection.failRequest(failedRequest);
            }
            return;
        }
        // As with reads, the finished write must be the head of inFlightRequests, and its callback
        // runs before the next request starts.
        final GattTask request = (GattTask)this.connection.inFlightRequests.poll();
        Objects.requireNonNull(request);
        BlobUtils.describe(bluetoothGattCharacteristic.getUuid());
        ((BlobWriteRequest)request).callback.onWritten();
        this.connection.processNextRequest();
    }

    @Override
    public final void onConnectionStateChange(final BluetoothGatt bluetoothGatt, final int n, final int n2) {
        System.identityHashCode(bluetoothGatt);
        bluetoothGatt.equals(this.connection.gatt);
        // Status 0 with new state 2 (STATE_CONNECTED) is a successful connect, which lets queued
        // work begin.
        if (n == 0 && n2 == 2) {
            this.connection.processNextRequest();
            return;
        }
        // Any other state change counts as a drop, but only for the connection's current gatt
        // object.
        if (bluetoothGatt.equals(this.connection.gatt)) {
            this.connection.connected = false;
            this.connection.notifyListeners();
            // Reconnect until the retry budget is used up, then give up
            if (this.connection.timeoutCount < 5) {
                ++this.connection.timeoutCount;
                // Pending requests are dropped before the old gatt is closed, so none are replayed
                // on the new link. After five reconnects timeoutCount is 5 and the next drop
                // disconnects instead.
                this.connection.requestQueue.clear();
                this.connection.closeGatt();
                this.connection.connect();
                return;
            }
            System.identityHashCode(bluetoothGatt);
            this.connection.disconnect();
        }
    }

    @Override
    public final void onMtuChanged(final BluetoothGatt bluetoothGatt, final int mtu, final int status) {
        System.identityHashCode(bluetoothGatt);
        // MTU results are acted on only when the head of requestQueue is an MtuChangeTask;
        // otherwise the event is ignored and nothing advances.
        BleConnection.checkQueue(this.connection.requestQueue);
        final GattTask request = (GattTask)this.connection.requestQueue.peek();
        if (request instanceof MtuChangeTask) {
            this.connection.requestQueue.poll();
            final AnimationEndCallback holder = ((MtuChangeTask)request).holder;
            if (status == 0) {
                final BleConnection bleConnection = (BleConnection)((MtuNegotiator)holder.target).callback.connection;
                // On success the connection gets its negotiated MTU through the negotiator's
                // callback chain.
                bleConnection.onMtuReady(bleConnection.negotiatedMtu());
            }
            else {
                if (mtu <= 23) {
                    ((LogBuilder)MtuNegotiator.LOGGER.at(LogUtil.FATAL_LEVEL).withSiteId(941)).log("request for MTU %d <= default rejected, shouldn't happen", mtu);
                    ((MtuNegotiator)holder.target).callback.fail();
                }
                else {
                    // Retry with a smaller MTU, never below the default of 23
                    final MtuNegotiator mtuNegotiator = (MtuNegotiator)holder.target;
                    // A negotiator mtu of 247 becomes 237, and 30 becomes 23 rather than 20.
                    mtuNegotiator.mtu = Math.max(23, mtuNegotiator.mtu - 10);
                    ((MtuNegotiator)holder.target).requestMtu();
                }
            }
            // The next request starts whether the MTU step succeeded, failed or was retried.
            this.connection.processNextRequest();
        }
    }

    @Override
    public final void onServicesDiscovered(final BluetoothGatt bluetoothGatt, final int n) {
        // The head of requestQueue is taken to be the discovery task; it is removed even when
        // discovery fails, so failRequest receives it.
        BleConnection.checkQueue(this.connection.requestQueue);
        final DiscoverServicesTask discoverServicesTask = (DiscoverServicesTask)this.connection.requestQueue.poll();
        if (n == 0) {
            this.connection.service = bluetoothGatt.getService(BlobUtils.SERVICE_UUID);
            if (this.connection.service != null) {
                this.connection.connected = true;
                this.connection.notifyListeners();
                // 1 is CONNECTION_PRIORITY_HIGH, asked for only after the setup service is found.
                bluetoothGatt.requestConnectionPriority(1);
                this.connection.processNextRequest();
                return;
            }
        }
        // Reached on a non-zero status or when the device lacks the setup service.
        this.connection.failRequest(discoverServicesTask);
    }
}
