package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

/**
 * Holder of the few values one part of the app hands to another; which values it holds depends
 * on the constructor:
 * - a Play services API description (its name and client builders);
 * - the view-model factory source of the injected fragments (the application, the class names of
 *   the injected view models and the app component that builds them);
 * - the three bindings a screen or a scanner reads (context, Wi-Fi and Bluetooth managers; for
 *   the DIAL scanner: user agent, executor, Wi-Fi manager);
 * - the request environment of the image and config requests (context, environment, tokens).
 */
public final class Api {
    public final String name;
    public final Object clientBuilder;
    public final Object baseClientBuilder;

    public final Application application;
    public final Set keySet;
    public final Object viewModelComponentBuilder;

    public final Object contextProvider;
    public final Object wifiManagerProvider;
    public final Object bluetoothManagerProvider;
    public final Object valueSupplier;
    public final Object executorSupplier;
    public final Object wifiManagerFactory;

    public final Object context;
    public final Object extras;
    public final Object tokenStore;

    public Api(String name, Object clientBuilder, Object baseClientBuilder, byte[] unused1, byte[] unused2, byte[] unused3, byte[] unused4, byte[] unused5) {
        this(name, clientBuilder, baseClientBuilder, null, null, null, null, null, null, null, null, null);
    }

    public Api(Application application, Set keySet, Object viewModelComponentBuilder, byte[] unused) {
        this(null, null, null, application, keySet, viewModelComponentBuilder, null, null, null, null, null, null);
    }

    public Api(Factory first, Factory second, Factory third) {
        this(null, null, null, null, null, null, first, second, third, null, null, null);
    }

    public Api(Object context, Object extras, Object tokenStore, byte[] unused1, byte[] unused2, byte[] unused3) {
        this(null, null, null, null, null, null, null, null, null, context, extras, tokenStore);
    }

    private Api(String name, Object clientBuilder, Object baseClientBuilder, Application application, Set keySet, Object viewModelComponentBuilder,
            Object first, Object second, Object third, Object context, Object extras, Object tokenStore) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.baseClientBuilder = baseClientBuilder;
        this.application = application;
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
        this.contextProvider = first;
        this.wifiManagerProvider = second;
        this.bluetoothManagerProvider = third;
        this.valueSupplier = first;
        this.executorSupplier = second;
        this.wifiManagerFactory = third;
        this.context = context;
        this.extras = extras;
        this.tokenStore = tokenStore;
    }

    /**
     * The default view-model factory of an injected fragment: view models whose class name is in
     * keySet are built from the app component's view-model map, all others by the delegate.
     */
    public final ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (keySet != null && keySet.contains(modelClass.getName())) {
                    Object component = ((ClassifierHolder) viewModelComponentBuilder).target;
                    Map viewModels = new ViewModelMap((AppComponent) component).createViewModelMap();
                    Factory provider = (Factory) viewModels.get(modelClass.getName());
                    return modelClass.cast(provider.get());
                }
                return delegate.create(modelClass);
            }
        };
    }
}
