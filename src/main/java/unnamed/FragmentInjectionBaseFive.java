/*
 * Base for PermissionWaitFragment. It wraps the host context on attach and fills three fields of
 * the subclass from the parent of a lazily built component. The component manager is shared by
 * every call and created once. Injection runs on the first attach only. getContext and the cloned
 * layout inflater both expose the wrapper instead of the raw host context.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class FragmentInjectionBaseFive extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the fields are assigned, so a second attach callback skips injection.
     */
    private boolean injected = false;

    public FragmentInjectionBaseFive() {}

    /**
     * Creates the wrapper only on the first call; contextChecked is recorded at the same moment.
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
        // A null wrapper means this is the first attach; otherwise the wrapper must belong to this
        // same activity.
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
            // Throws ClassCastException if a subclass other than PermissionWaitFragment extends
            // this base.
            PermissionWaitFragment permissionWaitFragment = (PermissionWaitFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            permissionWaitFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            permissionWaitFragment.eventLogger = (ScriptEnvironment) viewModelFactory2
                    .parent.scriptEnvironmentProvider.get();
            permissionWaitFragment.eventLogging = viewModelFactory2.parent.bootstrapEventLogger();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the context from createInflaterContext instead of the parent
        // inflater's context.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so exactly one manager is created per
        // fragment.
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
        // Null is returned only while the host context is null and contextChecked is false.
        // contextChecked can only be true after ensureContext has built a wrapper.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
