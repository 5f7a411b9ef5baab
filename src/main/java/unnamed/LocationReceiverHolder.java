/*
 * ViewModel holding the application, a lazily computed value and an optional broadcast receiver.
 * When the ViewModel is cleared, it unregisters that receiver from the application.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LocationReceiverHolder extends ViewModel {
    public final Application application;
    private final Lazy lazyComponent;
    public BroadcastReceiver receiver;

    public LocationReceiverHolder(final Application application) {
        this.application = application;
        // The supplier does not run here; it runs on the first getCachedValue call, and later
        // calls get the same result.
        this.lazyComponent = LazyKt.lazy(new ValueSupplier(this, 0));
    }

    /**
     * The cast is unchecked: the supplied value must be a MutableLiveData, or this throws
     * ClassCastException.
     */
    public final MutableLiveData getCachedValue() {
        return (MutableLiveData) this.lazyComponent.getValue();
    }

    @Override
    protected final void onCleared() {
        final BroadcastReceiver receiver = this.receiver;
        // A null receiver means none was set, so nothing is unregistered.
        if (receiver == null) {
            return;
        }
        this.application.unregisterReceiver(receiver);
    }
}
