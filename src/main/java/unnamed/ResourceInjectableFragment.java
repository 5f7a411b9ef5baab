/*
 * Gives a fragment a generated component and sets SetupCompletePage's viewModelFactory from the
 * parent provider, once per instance. Each attach path builds the context wrapper and then
 * injects. getContext and the cloned layout inflater supply context derived from the lazily built
 * component manager. Because of the cast in injectFragment, a subclass other than
 * SetupCompletePage fails on attach.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Fragment base that builds the generated component and injects {@link SetupCompletePage}. */
class ResourceInjectableFragment extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper contextWrapper;
    /**
     * Set with the wrapper; decides whether getContext may return the wrapper once the base
     * context is gone.
     */
    private boolean useFallbackContext;
    /**
     * volatile, so readers outside the lock see a fully initialised manager.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Stops the second onAttach overload from injecting again.
     */
    private boolean injected = false;

    public ResourceInjectableFragment() {
    }

    /**
     * Builds the wrapper only once, from the context present at the first attach.
     */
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
        // Guards against reuse across activities: a wrapper built for one activity must not serve
        // another.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        // Setting the flag first makes any later call return at once.
        if (!this.injected) {
            this.injected = true;
            // The next line casts this to SetupCompletePage and assigns the factory from the
            // parent's viewModelFactoryProvider.
            Object component = generatedComponent();
            ((SetupCompletePage) this).viewModelFactory = (ViewModelProvider.Factory) ((ViewModelFactory2) component).parent.viewModelFactoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is cloned with the component-aware context so inflated views can reach the
        // component.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is entered only while the manager is missing; the inner check prevents two
        // instances.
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
        // For activity hosts, the framework calls onAttach(Activity) from here first, so the
        // following calls find the work done.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null, unless a prior attach enabled the fallback.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
