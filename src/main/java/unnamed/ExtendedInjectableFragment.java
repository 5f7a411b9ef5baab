/*
 * Gives a fragment its dependencies from a generated component. Each attach path first wraps the
 * host context, then fills five fields of BootstrapDevicePickerFragment from providers on the
 * component's parent, once per instance. The component manager is created lazily under
 * double-checked locking and backs both getContext and the cloned layout inflater. Because of the
 * cast in injectDependencies, only a BootstrapDevicePickerFragment can extend this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Fragment base that builds the generated component and injects {@link BootstrapDevicePickerFragment}. */
public class ExtendedInjectableFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * Built once from the base context; getContext returns this wrapper instead of the raw
     * context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded when the wrapper is built. When true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    private boolean useFallbackContext;
    /**
     * volatile, so a thread that sees the manager non-null outside the lock also sees a fully
     * built object.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call the injector, so this flag keeps injection to a single run.
     */
    private boolean injected = false;

    public ExtendedInjectableFragment() {
    }

    private final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            // Evaluated once, from whatever context is present when the wrapper is first built.
            this.useFallbackContext = ContextUtil.useFallbackContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, where the existing wrapper would
        // otherwise keep serving the old context.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is cloned so views inflated for this fragment see the component-aware
        // context rather than the plain one.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads from both creating it.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // When the host is an activity, Fragment.onAttach(Context) also calls onAttach(Activity).
        // So wrapping and injection usually happen there, and the next two calls do nothing.
        super.onAttach(context);
        initContextWrapper();
        injectDependencies();
    }

    protected final void injectDependencies() {
        // Runs at most once per instance, so a re-attach keeps the values injected the first time.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // This hard cast throws for any subclass other than BootstrapDevicePickerFragment.
            BootstrapDevicePickerFragment bootstrapDevicePickerFragment = (BootstrapDevicePickerFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) component;
            bootstrapDevicePickerFragment.chipsAdapterDeps = (RequestDispatcher) viewModelFactory2.parent.requestDispatcherProvider.get();
            bootstrapDevicePickerFragment.clearcutLogger = (ScriptEnvironment) viewModelFactory2.parent.scriptEnvironmentProvider.get();
            bootstrapDevicePickerFragment.bootstrapLogger = viewModelFactory2.parent.bootstrapLogger();
            bootstrapDevicePickerFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            bootstrapDevicePickerFragment.stringResolver = (SetupStringProvider) viewModelFactory2.parent.stringProviderProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless an earlier attach set useFallbackContext.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
