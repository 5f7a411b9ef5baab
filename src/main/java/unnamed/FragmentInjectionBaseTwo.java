/*
 * Base for DeviceKeyWaitFragment. It wraps the host context on attach and, the first time only,
 * fills commonDependency, viewModelFactory and pendingDeviceInfo on the subclass from the parent
 * of a lazily created component. getContext and the cloned layout inflater both use that wrapper.
 * The component manager is built once under a lock.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Optional;

public class FragmentInjectionBaseTwo extends ClickTrackingFragment implements ComponentHolder {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl commonDependency;
    private ContextWrapper contextWrapper;
    private boolean contextChecked;
    private volatile ComponentManager2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flag that limits injection to the first attach callback.
     */
    private boolean injected = false;

    /**
     * The wrapper is built once and then reused as it is.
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
        // Rejects attaching to a second, different activity, because the cached wrapper would
        // still hold the first.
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
        // Views inflated by this fragment see the context returned by createInflaterContext.
        return parentLayoutInflater.cloneInContext(
                ComponentManager2.createInflaterContext(parentLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while the volatile field is null; the inner check keeps
        // construction to one.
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
            // Throws ClassCastException unless the runtime class is DeviceKeyWaitFragment.
            DeviceKeyWaitFragment deviceKeyWaitFragment = (DeviceKeyWaitFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            deviceKeyWaitFragment.commonDependency = viewModelFactory2.parent.createKeyMap();
            // The provider's value must be a ViewModelProvider.Factory, or this cast throws
            // ClassCastException.
            deviceKeyWaitFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            // Optional.of throws NullPointerException if optionalFeature returns null, so the
            // Optional is never empty.
            deviceKeyWaitFragment.pendingDeviceInfo = Optional.of(viewModelFactory2.parent.optionalFeature());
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
        // Null only when the host context is null and contextChecked is false; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }
}
