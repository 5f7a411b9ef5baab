/*
 * Base for WifiConnectWaitFragment. It wraps the host context on attach, then on the first attach
 * only copies four values from the parent of a lazily built component into the subclass:
 * commonDependency, eventLogger, eventLogging and wifiManagerHolder. The wrapper also serves
 * getContext and the layout inflater. The component manager is created once under a lock.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class FragmentInjectionBaseSeven extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before any field is assigned, so a second attach callback returns at once.
     */
    private boolean injected = false;

    public FragmentInjectionBaseSeven() {}

    /**
     * The wrapper is fixed at its first build; contextChecked records the host context at that
     * same moment.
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
        // The check passes on the first attach (no wrapper yet) or when re-attaching to the
        // identical activity.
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
            // Throws ClassCastException unless this is a WifiConnectWaitFragment.
            WifiConnectWaitFragment wifiConnectWaitFragment = (WifiConnectWaitFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            wifiConnectWaitFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            wifiConnectWaitFragment.eventLogger = (ScriptEnvironment) viewModelFactory2
                    .parent.scriptEnvironmentProvider.get();
            wifiConnectWaitFragment.eventLogging =
                    viewModelFactory2.parent.bootstrapEventLogger();
            // The provider's value must be a CastDeviceManager2, or this cast throws
            // ClassCastException.
            wifiConnectWaitFragment.wifiManagerHolder =
                    (CastDeviceManager2) viewModelFactory2.parent.wifiManagerHolderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the context from createInflaterContext in place of the parent inflater's
        // own.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller to find the field null under the lock constructs the manager;
        // every later call reads the volatile field.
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
        // After detach the host context is null, but if contextChecked was set when the wrapper
        // was built, the cached wrapper is still returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
