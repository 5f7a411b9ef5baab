/*
 * Base for HomeSetupPermissionFragment. On attach it wraps the host context and, once, assigns
 * commonDependency, eventLogger and eventLogging on the subclass from the parent of a lazily built
 * component. It also calls navigator without storing the result. The wrapper backs getContext and
 * the layout inflater, and the component manager is created once under a lock.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class FragmentInjectionBaseThree extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets both onAttach overloads call injectFragment while fields are still assigned only once.
     */
    private boolean injected = false;

    public FragmentInjectionBaseThree() {}

    /**
     * Keeps the first wrapper; a later host context does not replace it.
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
        // On the first attach the wrapper is null and the check passes; later attaches must use
        // the same activity.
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
            // The cast throws ClassCastException for any runtime class other than
            // HomeSetupPermissionFragment.
            HomeSetupPermissionFragment homeSetupPermissionFragment =
                    (HomeSetupPermissionFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            homeSetupPermissionFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            // The provider value must be a ScriptEnvironment, or this cast throws
            // ClassCastException.
            homeSetupPermissionFragment.eventLogger = (ScriptEnvironment) viewModelFactory2
                    .parent.scriptEnvironmentProvider.get();
            homeSetupPermissionFragment.eventLogging = viewModelFactory2.parent.bootstrapEventLogger();
            viewModelFactory2.parent.navigator();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the context chosen by createInflaterContext, not the parent
        // inflater's.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one ComponentManager2 is constructed per instance, even
        // with racing callers.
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
        // contextChecked is only ever set inside ensureContext, so null here means no wrapper was
        // built with a recorded base context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
