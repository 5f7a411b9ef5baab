/*
 * A page fragment base for TvTermsFragment that supplies a component-wrapped context, inflater and
 * default ViewModel factory, and injects the page's dependencies once on attach. The wrapper is
 * built lazily from the fragment's own context. inject fills the key map, event logger, message
 * factory, ViewModel factory and termsFormatter from the generated component's parent.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class InjectedFragmentBase extends AbstractPageFragment implements GeneratedComponentOwner {
    /** The child-fragment injector of the dagger-style graph, set on injection. */
    public SingletonComponentImpl contentResolverSource;
    private ContextWrapper componentContext;
    /**
     * Records whether ContextUtils.hasAttachedContext was true when the wrapper was made, which
     * decides whether getContext may still return the wrapper after the fragment loses its own
     * context.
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
        // Default ViewModels come from BundleUtils' wrapper around the superclass factory, so they
        // are created with the component in view.
        return BundleUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach with a different activity than the one behind the existing wrapper fails
        // this state check.
        BundleUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Sting Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    protected final void inject() {
        if (!this.injected) {
            // Runs once per instance; the cast ties this base to TvTermsFragment, whose
            // termsFormatter comes from the parent's lookup provider.
            this.injected = true;
            TvTermsFragment tvTermsFragment = (TvTermsFragment) this;
            ViewModelFactory2 viewModelFactory2 = (ViewModelFactory2) generatedComponent();
            tvTermsFragment.contentResolverSource = viewModelFactory2.parent.createKeyMap();
            tvTermsFragment.eventLogger = (ScriptEnvironment) viewModelFactory2.parent.eventLoggerProvider.get();
            tvTermsFragment.messageFactory = viewModelFactory2.parent.messageFactory();
            tvTermsFragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactory2.parent.viewModelFactoryProvider.get();
            Object fragmentHelper = viewModelFactory2.parent.fragmentHelperProvider.get();
            tvTermsFragment.termsFormatter = (Lookup) viewModelFactory2.parent.lookupProvider.get();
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
            // The volatile read outside the lock and the repeated check inside it ensure only one
            // ComponentManager is ever stored, even under concurrent first calls.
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
            // Returns null only when the fragment has no context and no attached context was
            // recorded; otherwise it builds the wrapper if needed and returns it.
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
