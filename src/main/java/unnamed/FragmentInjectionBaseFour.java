/*
 * Base for LocationPermissionWaitFragment. It wraps the host context when attached and, on the
 * first attach only, sets the subclass's commonDependency from the parent of a lazily created
 * component. The same wrapper is returned from getContext and used by the cloned layout inflater.
 * The component manager is built once under a lock.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

class FragmentInjectionBaseFour extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injectFragment to a single pass even though both onAttach overloads call it.
     */
    private boolean injected = false;

    public FragmentInjectionBaseFour() {}

    /**
     * No-op after the first build, so the wrapper keeps the first host context it saw.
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
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the old one.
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
        // Cloning keeps the parent inflater's setup while swapping in the context chosen by
        // createInflaterContext.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock handles two threads that both saw null outside it.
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
            // Throws ClassCastException unless the runtime class is
            // LocationPermissionWaitFragment.
            LocationPermissionWaitFragment locationPermissionWaitFragment =
                    (LocationPermissionWaitFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            locationPermissionWaitFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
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
        // With no host context, null is returned unless a wrapper was already built while
        // contextChecked became true.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
