/*
 * Gives UpdatingFragment its viewModelFactory and textResolver from a generated component, once,
 * when it attaches. Each attach overload creates the context wrapper before injecting. The lazily
 * created component manager is shared by injection, getContext and the cloned layout inflater.
 * Because of the cast in injectFragment, only UpdatingFragment may extend this class.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Fragment base that builds the generated component and injects {@link UpdatingFragment}. */
class UpdatingFragmentBase extends Fragment implements GeneratedComponentOwner {
    /**
     * Wrapper over the base context, built the first time it is needed.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stored when the wrapper is built; keeps getContext returning the wrapper without a base
     * context.
     */
    private boolean useFallbackContext;
    /**
     * volatile, so the double-checked locking in generatedComponent publishes the manager
     * correctly.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Prevents the second onAttach path from injecting again.
     */
    private boolean injected = false;

    public UpdatingFragmentBase() {
    }

    private final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ComponentManager2.createContextWrapper(super.getContext(), this);
            this.useFallbackContext = ContextUtil.useFallbackContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached to another activity while the old wrapper is still
        // cached.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        // The flag is set before reading providers, so injection runs exactly once.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // The cast throws for any subclass other than UpdatingFragment.
            UpdatingFragment updatingFragment = (UpdatingFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) component;
            // The factory and then the text resolver each come from a provider on the component's
            // parent.
            updatingFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            updatingFragment.textResolver = (SetupStringProvider) viewModelFactory2.parent.stringProviderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone gives inflated views the component-aware context instead of the plain one.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(ComponentManager2.createInflaterContext(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller creates the manager; later callers skip the lock entirely.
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
        // For activity hosts, Fragment.onAttach(Context) already calls onAttach(Activity), so the
        // next two calls usually do nothing.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null without a base context unless an earlier attach enabled the fallback.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
