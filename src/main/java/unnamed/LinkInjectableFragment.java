/*
 * Binds a fragment to a generated component and, on first attach, injects
 * TroubleshootingInstructionsPage's viewModelFactory and stringProvider. The context wrapper is
 * built before injection on both attach paths. The component manager is created lazily and safely
 * across threads, and backs getContext and the cloned inflater. Because of the cast in
 * injectFragment, this class works only as the superclass of TroubleshootingInstructionsPage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Fragment base that builds the generated component and injects {@link TroubleshootingInstructionsPage}. */
class LinkInjectableFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * Wrapper around the base context, created lazily in initContextWrapper and then kept.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is built; allows getContext to return the wrapper without a base
     * context.
     */
    private boolean useFallbackContext;
    /**
     * volatile, as required for the double-checked locking in generatedComponent.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures injection happens once, even though both onAttach overloads request it.
     */
    private boolean injected = false;

    public LinkInjectableFragment() {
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
        // Fails fast if the fragment is attached to a second, different activity while still
        // holding a wrapper for the first.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        // Later calls return immediately and keep the first injected values.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // Throws ClassCastException for any subclass other than
            // TroubleshootingInstructionsPage.
            TroubleshootingInstructionsPage troubleshootingInstructionsPage = (TroubleshootingInstructionsPage) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) component;
            // The factory and then the string provider are each fetched from a provider on the
            // component's parent.
            troubleshootingInstructionsPage.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            troubleshootingInstructionsPage.stringProvider = (SetupStringProvider) viewModelFactory2.parent.stringProviderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning keeps the original inflater untouched while giving this fragment's views the
        // component-aware context.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so exactly one manager is built.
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
        // Fragment.onAttach(Context) forwards to onAttach(Activity) for activity hosts, so the
        // next two calls are usually no-ops.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and no fallback was recorded.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
