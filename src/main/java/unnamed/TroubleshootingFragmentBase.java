/*
 * Supplies TroubleshootingStartFragment with its viewModelFactory and stringProvider from a
 * generated component, once, during attach. Each attach overload builds the context wrapper before
 * injecting. The component manager is built on first request under double-checked locking and
 * serves injection, getContext and the cloned inflater. Because of the cast in injectFragment,
 * this class works only as TroubleshootingStartFragment's superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Fragment base that builds the generated component and injects {@link TroubleshootingStartFragment}. */
class TroubleshootingFragmentBase extends Fragment implements GeneratedComponentOwner {
    /**
     * Cached wrapper of the base context; created once, then reused by getContext.
     */
    private ContextWrapper contextWrapper;
    /**
     * Remembers whether getContext may still hand out the wrapper when the fragment lacks a base
     * context.
     */
    private boolean useFallbackContext;
    /**
     * volatile, so the unlocked null check in generatedComponent is reliable.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps the two onAttach paths from injecting twice.
     */
    private boolean injected = false;

    public TroubleshootingFragmentBase() {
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
        // Re-attaching to a different activity is rejected, because the wrapper would still refer
        // to the first activity.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        // The flag is set first, so only one pass ever assigns the fields.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // Throws ClassCastException unless this is a TroubleshootingStartFragment.
            TroubleshootingStartFragment troubleshootingStartFragment = (TroubleshootingStartFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) component;
            // Assigns viewModelFactory, then stringProvider, each from a provider on the
            // component's parent.
            troubleshootingStartFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            troubleshootingStartFragment.stringProvider = (SetupStringProvider) viewModelFactory2.parent.stringProviderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning attaches the component-aware context to every view this fragment inflates.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built once: the inner check stops a second thread that was waiting on the
        // lock.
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
        // following calls normally do nothing.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Null before attach, unless an earlier attach recorded the fallback flag.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
