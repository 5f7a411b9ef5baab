package unnamed;

import android.content.Context;

/**
 * Small callback over one target. Over the application it is the supplier of the app's
 * component: get() builds the AppComponent over the application context, once per holder (the
 * holder keeps it). Over an endpoint scanner it takes the SSDP scanner's answers.
 */
public final class CallbackAdapter implements Factory {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object get() {
        return new AppComponent(new CastSession2((Context) this.target), null);
    }

    /** One SSDP answer (description url and network BSSID) for the endpoint scanner. */
    public final void onEndpointFound(ColorProfile endpoint) {
        ((EndpointScanner) this.target).handleResult(endpoint);
    }
}
