/*
 * Base for DeviceListFragment. On attach it wraps the host context, then reads the parent of a
 * lazily built component once and copies values from its providers into the subclass's fields.
 * getContext and the layout inflater both hand out the same wrapper, so code below this class sees
 * the wrapped context instead of the raw host one. The component manager is created at most once
 * under a lock. The injected flag makes injection run at most once per instance, however many
 * attach callbacks fire.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Optional;

class FragmentInjectionBaseEight extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    /**
     * Set only in ensureContext, so true implies a wrapper exists; getContext relies on this.
     */
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injectFragment a no-op after its first run, so both onAttach overloads can call it.
     */
    private boolean injected = false;

    public FragmentInjectionBaseEight() {}

    /**
     * Builds the wrapper once. Later calls keep the old wrapper even if the host context has
     * changed.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            contextChecked = ContextUtil.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Preconditions2.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the existing wrapper must unwrap to this same activity. A different
        // activity is rejected because the wrapper is never rebuilt.
        Preconditions2.checkState(contextWrapper == null
                        || ComponentManager2.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Sting Fragments should not"
                        + " be retained.");
        ensureContext();
        injectFragment();
    }

    protected final void injectFragment() {
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException unless this instance is a DeviceListFragment.
            DeviceListFragment deviceListFragment = (DeviceListFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            deviceListFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            deviceListFragment.eventLogger = (ScriptEnvironment) viewModelFactory2
                    .parent.scriptEnvironmentProvider.get();
            deviceListFragment.eventLogging =
                    viewModelFactory2.parent.bootstrapEventLogger();
            deviceListFragment.lookup = (Lookup) viewModelFactory2.parent.lookupProvider.get();
            deviceListFragment.deviceRepository =
                    (CastDeviceManager2) viewModelFactory2.parent.wifiManagerHolderProvider.get();
            // Optional.of throws NullPointerException if optionalFeature returns null.
            deviceListFragment.optionalSetupFeature =
                    Optional.of(viewModelFactory2.parent.optionalFeature());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists. The second check inside the
        // lock stops two racing threads from both constructing one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and no wrapper was built with
        // contextChecked set. Example: after a detach with contextChecked true, the cached wrapper
        // is still returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
