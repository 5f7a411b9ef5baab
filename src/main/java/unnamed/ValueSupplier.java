/*
 * Zero-argument Kotlin function whose result depends on kind; the source is whatever the chosen
 * constructor received. Kind 0 registers a Bluetooth state receiver and returns live data seeded
 * with the adapter's current state. Kind 1 supplies a fragment's default view-model factory, and
 * kinds 3 and 5 supply an owner's view-model store. Kinds 2 and 4 return the source unchanged.
 * Kind 6 and every other kind build network callbacks for a Wi-Fi helper view model. A source that
 * does not match its kind throws ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.apps.wifisetup.app.setup.WifiConnectionHelperViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda<Object> implements Function0<Object> {
    private final int kind;
    final Object source;

    public ValueSupplier(LocationReceiverHolder locationReceiverHolder, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.source = locationReceiverHolder;
    }

    public ValueSupplier(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.source = fragment;
    }

    public ValueSupplier(WifiConnectionHelperViewModel wifiConnectionHelperViewModel, int i) {
        super(0);
        this.kind = i;
        this.source = wifiConnectionHelperViewModel;
    }

    public ValueSupplier(Function0 supplier, int i) {
        super(0);
        this.kind = i;
        this.source = supplier;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LocationReceiverHolder locationReceiverHolder2 = (LocationReceiverHolder) this.source;
                BluetoothStateReceiver bluetoothStateReceiver = new BluetoothStateReceiver(locationReceiverHolder2);
                ((LocationReceiverHolder) this.source).application.registerReceiver(bluetoothStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
                // The receiver is kept on the holder, so the holder has a reference to the
                // instance that was registered.
                locationReceiverHolder2.receiver = bluetoothStateReceiver;
                // The returned live data starts from the adapter's enabled state at this moment.
                // Later changes go through the receiver into the holder's cached value.
                MutableLiveData enabledState = new MutableLiveData(Boolean.valueOf(BluetoothAdapter.getDefaultAdapter().isEnabled()));
                return enabledState;
            case 1:
                // Kind 1 returns the fragment's default view-model factory and throws if it is null.
                ViewModelProvider.Factory defaultFactory = ((Fragment) this.source).getDefaultViewModelProviderFactory();
                defaultFactory.getClass();
                return defaultFactory;
            case 2:
                // Kinds 2 and 4 give back the constructor's source exactly as stored.
                return this.source;
            case 3:
                // Kinds 3 and 5 need a ValueSupplier whose own source is a ViewModelStoreOwner, and
                // return its view-model store.
                ViewModelStore value = ((ViewModelStoreOwner) ((ValueSupplier) this.source).source).getViewModelStore();
                return value;
            case 4:
                return this.source;
            case 5:
                ViewModelStore value2 = ((ViewModelStoreOwner) ((ValueSupplier) this.source).source).getViewModelStore();
                return value2;
            case 6:
                WifiConnectionHelperViewModel wifiConnectionHelperViewModel = (WifiConnectionHelperViewModel) this.source;
                // Each call builds a new callback bound to the same view model.
                WifiCapabilitiesCallback wifiCapabilitiesCallback = new WifiCapabilitiesCallback(wifiConnectionHelperViewModel);
                return wifiCapabilitiesCallback;
            default:
                WifiConnectionHelperViewModel wifiConnectionHelperViewModel2 = (WifiConnectionHelperViewModel) this.source;
                // Any kind other than 0 to 6 lands here and builds an availability callback; the
                // source must be the Wi-Fi helper view model.
                NetworkAvailableCallback networkAvailableCallback = new NetworkAvailableCallback(wifiConnectionHelperViewModel2);
                return networkAvailableCallback;
        }
    }
}
