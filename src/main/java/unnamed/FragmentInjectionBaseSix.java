/*
 * Base for DeviceSetupFragment. On attach it wraps the host context and, once, fills
 * commonDependency, eventLogger, eventLogging and navigator on the subclass from the parent of a
 * lazily built component. getContext and the layout inflater return and use that wrapper. Creation
 * of the component manager is guarded by a lock and happens once.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class FragmentInjectionBaseSix extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * One-shot guard shared by both onAttach overloads.
     */
    private boolean injected = false;

    public FragmentInjectionBaseSix() {}

    /**
     * No-op once the wrapper exists, so it always reflects the first host context.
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
        // A second attach with a different activity fails here, because the wrapper would
        // otherwise refer to a stale activity.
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
            // The cast throws ClassCastException if the runtime class is not DeviceSetupFragment.
            DeviceSetupFragment deviceSetupFragment = (DeviceSetupFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            deviceSetupFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            deviceSetupFragment.eventLogger = (ScriptEnvironment) viewModelFactory2
                    .parent.scriptEnvironmentProvider.get();
            deviceSetupFragment.eventLogging =
                    viewModelFactory2.parent.bootstrapEventLogger();
            // navigator is the last field filled; the earlier ones are already set if a provider
            // call here throws.
            deviceSetupFragment.navigator = viewModelFactory2.parent.navigator();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Swaps in the context from createInflaterContext while keeping the parent inflater's
        // configuration.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Locks only while the volatile field is null and re-checks inside, so one manager is
        // built per fragment.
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
        // A null host context gives null unless contextChecked was set when the wrapper was built;
        // then the wrapper is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
