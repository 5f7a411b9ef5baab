/*
 * Binds a fragment to a generated component and sets ConnectionHelpPage's viewModelFactory once,
 * during attach. Both attach paths build the context wrapper first and then inject. A lazily
 * created, double-checked component manager supplies the component and the context used by
 * getContext and the cloned inflater. Because of the cast in injectFragment, only
 * ConnectionHelpPage can extend this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Fragment base that builds the generated component and injects {@link ConnectionHelpPage}. */
class ViewModelInjectableFragment extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper contextWrapper;
    /**
     * Saved with the wrapper, and decides whether getContext still returns it after the base
     * context is gone.
     */
    private boolean useFallbackContext;
    /**
     * volatile, so the lock-free first check in generatedComponent sees a finished object.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first injection so the other onAttach overload does nothing.
     */
    private boolean injected = false;

    public ViewModelInjectableFragment() {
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
        // A second attach to a different activity throws instead of keeping a wrapper for the
        // first one.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The next line casts this to ConnectionHelpPage and assigns the factory from the
            // parent's viewModelFactoryProvider.
            Object component = generatedComponent();
            ((ConnectionHelpPage) this).viewModelFactory = (ViewModelProvider.Factory) ((ViewModelFactory2) component).parent.viewModelFactoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated here see the component-aware context through the cloned inflater.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is held only while the manager may still be missing.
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
        // The framework calls onAttach(Activity) from here when the host is an activity, so the
        // following calls are normally no-ops.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // An unattached fragment gets null, unless useFallbackContext was recorded by an earlier
        // attach.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
