package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel;

public final class ValueSupplier extends ftk implements fse {
    private final int kind;
    final Object source;

    public ValueSupplier(LocationReceiverHolder locationReceiverHolder, int i) {
        super(0);
        this.kind = i;
        this.source = locationReceiverHolder;
    }

    public ValueSupplier(bq fragment, int i) {
        super(0);
        this.kind = i;
        this.source = fragment;
    }

    public ValueSupplier(WifiConnectionHelperViewModel wifiConnectionHelperViewModel, int i) {
        super(0);
        this.kind = i;
        this.source = wifiConnectionHelperViewModel;
    }

    public ValueSupplier(fse supplier, int i) {
        super(0);
        this.kind = i;
        this.source = supplier;
    }

    /**
     * The result depends on kind; each branch casts source, so the constructor must supply the
     * type that branch expects.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                LocationReceiverHolder locationReceiverHolder2 = (LocationReceiverHolder) this.source;
                // Kind 0 registers the receiver before reading the adapter, so a change right
                // after the read still updates the value; the holder keeps the receiver.
                BluetoothStateReceiver bluetoothStateReceiver = new BluetoothStateReceiver(locationReceiverHolder2);
                ((LocationReceiverHolder) this.source).application.registerReceiver(bluetoothStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
                locationReceiverHolder2.receiver = bluetoothStateReceiver;
                aaj enabledState = new aaj(Boolean.valueOf(BluetoothAdapter.getDefaultAdapter().isEnabled()));
                return enabledState;
            case 1:
                // Kind 1 returns the fragment's N() result and throws if it is null.
                aay viewModelStore = ((bq) this.source).N();
                viewModelStore.getClass();
                return viewModelStore;
            // Kinds 2 and 4 return the source unchanged.
            case 2:
                return this.source;
            case 3:
                // Kinds 3 and 5 need a ValueSupplier whose own source is an abc, and return its
                // aE().
                abc value = ((abc) ((ValueSupplier) this.source).source).aE();
                return value;
            case 4:
                return this.source;
            case 5:
                abc value2 = ((abc) ((ValueSupplier) this.source).source).aE();
                return value2;
            case 6:
                // Kind 6 and every other kind build a new callback on each call, so callers must
                // keep the instance they register.
                WifiConnectionHelperViewModel wifiConnectionHelperViewModel = (WifiConnectionHelperViewModel) this.source;
                WifiCapabilitiesCallback wifiCapabilitiesCallback = new WifiCapabilitiesCallback(wifiConnectionHelperViewModel);
                return wifiCapabilitiesCallback;
            default:
                WifiConnectionHelperViewModel wifiConnectionHelperViewModel2 = (WifiConnectionHelperViewModel) this.source;
                NetworkAvailableCallback networkAvailableCallback = new NetworkAvailableCallback(wifiConnectionHelperViewModel2);
                return networkAvailableCallback;
        }
    }
}
