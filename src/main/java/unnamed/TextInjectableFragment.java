/*
 * Attaches a fragment to a generated component and injects SetupStartPage's viewModelFactory and
 * stringProvider once. Both attach overloads wrap the base context first and then inject, and a
 * flag makes the repeat harmless. A double-checked, lazily created component manager supplies the
 * component, the getContext wrapper and the inflater context. Because of the cast in
 * injectFragment, SetupStartPage is the only class that may extend it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

/** Fragment base that builds the generated component and injects {@link SetupStartPage}. */
class TextInjectableFragment extends Fragment implements GeneratedComponentOwner {
    /**
     * Lazily built wrapper of the base context, returned by getContext.
     */
    private ContextWrapper contextWrapper;
    /**
     * Stored with the wrapper; when true, the wrapper is still returned after the base context is
     * gone.
     */
    private boolean useFallbackContext;
    /**
     * volatile, because generatedComponent reads it without holding the lock.
     */
    private volatile ComponentManager2 componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injectFragment idempotent across both onAttach overloads.
     */
    private boolean injected = false;

    public TextInjectableFragment() {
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
        // Throws if attach happens again with a different activity while a wrapper for the
        // previous one is cached.
        Preconditions2.checkState(contextWrapper == null || ComponentManager2.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    protected final void injectFragment() {
        // Only the first call injects; the flag is set before any provider is read.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            // This cast fails for any subclass other than SetupStartPage.
            SetupStartPage setupStartPage = (SetupStartPage) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) component;
            // The factory and the string provider come from the component's parent, in that order.
            setupStartPage.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            setupStartPage.stringProvider = (SetupStringProvider) viewModelFactory2.parent.stringProviderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Returns a clone bound to the component-aware context, so this fragment's views can
        // resolve injected dependencies.
        LayoutInflater ay = super.onGetLayoutInflater(bundle);
        return ay.cloneInContext(ComponentManager2.createInflaterContext(ay, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one manager per fragment, with no lock taken after it exists.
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
        // Fragment.onAttach(Context) itself calls onAttach(Activity) for activity hosts, which
        // usually leaves nothing for the next two lines.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // An unattached fragment without the fallback flag gets null, as the framework's
        // getContext would return.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
