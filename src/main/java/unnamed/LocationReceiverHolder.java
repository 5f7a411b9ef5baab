package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;

public final class LocationReceiverHolder extends BaseViewModel {
    public final Application application;
    private final LazyValue lazyComponent;
    public BroadcastReceiver receiver;

    public LocationReceiverHolder(final Application application) {
        this.application = application;
        this.lazyComponent = Preconditions2.lazy(new ValueSupplier(this, 0));
    }

    /**
     * The cast is unchecked: the supplied value must be an ObservableValue, or this throws
     * ClassCastException.
     */
    public final ObservableValue getCachedValue() {
        return (ObservableValue) this.lazyComponent.get();
    }

    @Override
    public final void onDestroy() {
        // A null receiver means none was registered, so there is nothing to unregister.
        final BroadcastReceiver receiver = this.receiver;
        if (receiver == null) {
            return;
        }
        this.application.unregisterReceiver(receiver);
    }
}
