/*
 * Base for LocationStepFragment. It wraps the host context on attach and, the first time only,
 * fills commonDependency, metricsLogger and eventFactory on the subclass from the parent of a
 * lazily created component. getContext and the cloned layout inflater both use that wrapper. The
 * component manager is built once under a lock.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class LocationStepFragmentBase extends ClickTrackingFragment implements ComponentHolder {
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectFragment so the three fields are set on the first attach only.
     */
    private boolean injected = false;

    public LocationStepFragmentBase() {}

    /**
     * Builds the wrapper once; contextChecked is taken from the same host context.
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
        // A repeat attach must target the activity already held by the wrapper; a different one is
        // rejected.
        Preconditions2.checkState(contextWrapper == null
                        || ComponentManager2.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Sting Fragments should not"
                        + " be retained.");
        ensureContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the context from createInflaterContext for every view it
        // inflates.
        return parentLayoutInflater.cloneInContext(ComponentManager2.createInflaterContext(
                parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so one ComponentManager2 is created even
        // under concurrent first calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager2(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    protected final void injectFragment() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless this instance is a LocationStepFragment.
            LocationStepFragment locationStepFragment = (LocationStepFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            // This value comes from commonDependency() on the parent, not from createKeyMap.
            locationStepFragment.commonDependency = viewModelFactory2.parent.commonDependency();
            locationStepFragment.metricsLogger = (ScriptEnvironment) viewModelFactory2.parent.scriptEnvironmentProvider
                    .get();
            locationStepFragment.eventFactory = viewModelFactory2.parent
                    .bootstrapEventLogger();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and contextChecked is false. Since
        // ensureContext is the only place that sets the flag, a true value means a wrapper exists
        // and is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
