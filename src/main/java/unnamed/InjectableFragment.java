/*
 * Ties a fragment to a generated component and sets DeviceNamePage's viewModelFactory from the
 * parent provider, once per instance. Both attach paths build the context wrapper before
 * injecting. getContext and the cloned layout inflater expose context tied to the lazily created
 * component manager. Because of the cast in injectFragment, only a DeviceNamePage may extend this
 * class.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Fragment base that builds the generated component and injects {@link DeviceNamePage}. */
class InjectableFragment extends Fragment implements GeneratedComponentOwner {
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper, and lets getContext keep returning the wrapper after the
     * base context is gone.
     */
    private boolean useFallbackContext;
    /**
     * volatile, so a reader outside the lock never sees a partly built manager.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the factory is fetched, so the second onAttach path does nothing.
     */
    private boolean injected = false;

    public InjectableFragment() {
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
        // A fragment re-attached to another activity fails here instead of reusing a wrapper bound
        // to the old one.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The next line requires this to be a DeviceNamePage and takes the factory from the
            // parent's viewModelFactoryProvider.
            Object component = generatedComponent();
            ((DeviceNamePage) this).viewModelFactory = (ViewModelProvider.Factory) ((ViewModelFactory2) component).parent.viewModelFactoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone carries the component-aware context into every view this fragment inflates.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; the inner check prevents a
        // second instance.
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
        // Fragment.onAttach(Context) also reaches onAttach(Activity) when the host is an activity,
        // so the next two calls normally find everything already done.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless a previous attach set useFallbackContext.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
