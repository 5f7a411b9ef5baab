/*
 * Builds a new WifiScanner on each get from a Context and a WifiManager taken from the two
 * injected factories; the context factory must be a ContextProvider.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiScannerFactory implements Supplier3 {
    private final Factory contextProvider;
    private final Factory wifiManagerProvider;

    public WifiScannerFactory(Factory factory, Factory factory2) {
        this.contextProvider = factory;
        this.wifiManagerProvider = factory2;
    }

    @Override // unnamed.Factory
    public final WifiScanner get() {
        Context context = ((ContextProvider) this.contextProvider).get();
        WifiManager wifiManager = (WifiManager) this.wifiManagerProvider.get();
        return new WifiScanner(context, wifiManager);
    }
}
