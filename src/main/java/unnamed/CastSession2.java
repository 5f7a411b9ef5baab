package unnamed;

import android.content.Context;

/**
 * Holds the application context that the app's component is built over: AppComponent keeps it as
 * contextProvider, and its context providers hand out {@link #context}. Over a device setup it is
 * the receiver of the country code found for the setup.
 */
public final class CastSession2 {
    public final Object context;
    public final Object delegate;

    public CastSession2(Context context) {
        this.context = context;
        this.delegate = null;
    }

    public CastSession2(DeviceSetupFragment2 setup) {
        this.context = null;
        this.delegate = setup;
    }

    /** The country code found for the device setup (the located one or the stored default). */
    public final void onResult(String countryCode) {
        ((DeviceSetupFragment2) this.delegate).countryCode = countryCode;
    }
}
