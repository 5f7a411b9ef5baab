/*
 * Connects a fragment to a generated component and injects SetupProgressPage's viewModelFactory
 * and stringProvider exactly once. Each attach overload builds the context wrapper and then
 * injects, and the injected flag absorbs the repeated call. The component manager is created
 * lazily under double-checked locking and shared by getContext, onGetLayoutInflater and injection.
 * Because of the cast in injectFragment, the concrete class must be SetupProgressPage.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Fragment base that builds the generated component and injects {@link SetupProgressPage}. */
class KeyedInjectableFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * The wrapped base context, created on first need and then reused.
     */
    private ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper while the fragment has no base context.
     */
    private boolean useFallbackContext;
    /**
     * volatile makes the unlocked null check in generatedComponent see a completely constructed
     * manager.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectFragment, which both onAttach overloads call.
     */
    private boolean injected = false;

    public KeyedInjectableFragment() {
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
        // Attaching again to a different activity is an error, since the cached wrapper would
        // still point at the first one.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        // The flag is set before the providers are read, so a re-entrant call cannot inject twice.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // This cast throws unless the instance is a SetupProgressPage.
            SetupProgressPage setupProgressPage = (SetupProgressPage) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) component;
            // Both fields come from providers on the component's parent, the factory first and
            // then the string provider.
            setupProgressPage.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            setupProgressPage.stringProvider = (SetupStringProvider) viewModelFactory2.parent.stringProviderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflated views receive the component-aware context through this cloned inflater.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: only the first caller builds the manager, and later calls skip
        // the lock.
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
        // When the host is an activity, the framework calls onAttach(Activity) from here, so the
        // wrapper and injection below are usually already in place.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // The fallback flag lets the wrapper outlive the base context; without it, an unattached
        // fragment gets null.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
