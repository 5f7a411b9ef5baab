/*
 * A page fragment base for CountryPickerFragment that routes its context, layout inflater and
 * default ViewModel factory through a generated component. It also fills the page's dependencies
 * once on attach. The context wrapper is made lazily from the fragment's own context, and inject
 * takes the key map, event logger, message factory and ViewModel factory from the component's
 * parent.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedCountryFragmentBase extends AbstractPageFragment implements GeneratedComponentOwner {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl contentResolverSource;
    private ContextWrapper componentContext;
    /**
     * Holds the result of ContextUtils.hasAttachedContext at the time the wrapper was built; when
     * true, getContext returns the wrapper even while the fragment's own context is null.
     */
    private boolean contextAttached;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = ContextUtils.hasAttachedContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels made through the default factory pass through the wrapper that BundleUtils
        // puts around the factory the superclass supplies.
        return BundleUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeated attach is allowed only with the same activity that the existing wrapper
        // unwraps to.
        BundleUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    protected final void inject() {
        // The flag makes injection run once even when both attach overloads fire; the cast means
        // this base supports only CountryPickerFragment.
        if (!this.injected) {
            this.injected = true;
            CountryPickerFragment countryPickerFragment = (CountryPickerFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            countryPickerFragment.contentResolverSource = viewModelFactory2.parent.createKeyMap();
            countryPickerFragment.eventLogger = (ScriptEnvironment) viewModelFactory2.parent.eventLoggerProvider.get();
            countryPickerFragment.messageFactory = viewModelFactory2.parent.messageFactory();
            countryPickerFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(ComponentManager.createInflaterContext(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check under the lock stops concurrent first calls from creating two
            // managers; volatile makes the stored manager visible to other threads.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
