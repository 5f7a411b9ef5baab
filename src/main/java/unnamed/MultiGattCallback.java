/*
 * Fans out Bluetooth GATT callbacks to a fixed list of delegates, letting several listeners
 * receive events through a single callback object. The delegate list is set at construction and
 * never changes afterwards, and each overridden callback walks it by index, passing the same
 * arguments unchanged to each delegate in list order. Delegates run synchronously on whichever
 * thread delivers the callback, and a delegate that throws stops the remaining ones for that
 * event.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Forwards every GATT callback to each delegate in order. */
final class MultiGattCallback extends BluetoothGattCallback {
    /**
     * Raw list of BluetoothGattCallback instances, unmodifiable after construction; elements are
     * cast on each dispatch, so an element of another type fails with ClassCastException only when
     * an event arrives.
     */
    private final List delegates;

    /**
     * Single-delegate form; the null check runs before the list is built, so a null callback is
     * caught here with the "delegateCallback" label rather than at the first event.
     */
    public MultiGattCallback(BluetoothGattCallback bluetoothGattCallback) {
        Checks.checkNotNull(bluetoothGattCallback, "delegateCallback");
        this.delegates = Collections.singletonList(bluetoothGattCallback);
    }

    /**
     * Copies the caller's list before wrapping it as unmodifiable, so later edits to that list do
     * not change who receives events; an empty list is accepted and turns every callback into a
     * no-op, and individual elements are not checked for null.
     */
    public MultiGattCallback(List list) {
        Checks.checkNotNull(list, "delegates");
        this.delegates = Collections.unmodifiableList(new ArrayList(list));
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        // Size is read once; the list cannot change after construction, so caching it matches
        // re-reading it. Delegates are called in list order, e.g. with [A, B] A sees the
        // notification before B.
        int size = this.delegates.size();
        for (int i = 0; i < size; i++) {
            ((BluetoothGattCallback) this.delegates.get(i)).onCharacteristicChanged(bluetoothGatt, bluetoothGattCharacteristic);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        int size = this.delegates.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((BluetoothGattCallback) this.delegates.get(i2)).onCharacteristicRead(bluetoothGatt, bluetoothGattCharacteristic, i);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        int size = this.delegates.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((BluetoothGattCallback) this.delegates.get(i2)).onCharacteristicWrite(bluetoothGatt, bluetoothGattCharacteristic, i);
        }
    }

    /**
     * Status and new state are passed through as received; if a delegate throws, later delegates
     * miss this state change.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
        int size = this.delegates.size();
        for (int i3 = 0; i3 < size; i3++) {
            ((BluetoothGattCallback) this.delegates.get(i3)).onConnectionStateChange(bluetoothGatt, i, i2);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onDescriptorRead(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        int size = this.delegates.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((BluetoothGattCallback) this.delegates.get(i2)).onDescriptorRead(bluetoothGatt, bluetoothGattDescriptor, i);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        int size = this.delegates.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((BluetoothGattCallback) this.delegates.get(i2)).onDescriptorWrite(bluetoothGatt, bluetoothGattDescriptor, i);
        }
    }

    /**
     * The MTU value and status reach each delegate unchanged.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onMtuChanged(BluetoothGatt bluetoothGatt, int i, int i2) {
        int size = this.delegates.size();
        for (int i3 = 0; i3 < size; i3++) {
            ((BluetoothGattCallback) this.delegates.get(i3)).onMtuChanged(bluetoothGatt, i, i2);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onReadRemoteRssi(BluetoothGatt bluetoothGatt, int i, int i2) {
        int size = this.delegates.size();
        for (int i3 = 0; i3 < size; i3++) {
            ((BluetoothGattCallback) this.delegates.get(i3)).onReadRemoteRssi(bluetoothGatt, i, i2);
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onReliableWriteCompleted(BluetoothGatt bluetoothGatt, int i) {
        int size = this.delegates.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((BluetoothGattCallback) this.delegates.get(i2)).onReliableWriteCompleted(bluetoothGatt, i);
        }
    }

    /**
     * Discovery status is forwarded the same way as the other callbacks, with the shared
     * BluetoothGatt passed to each delegate.
     */
    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        int size = this.delegates.size();
        for (int i2 = 0; i2 < size; i2++) {
            ((BluetoothGattCallback) this.delegates.get(i2)).onServicesDiscovered(bluetoothGatt, i);
        }
    }
}
